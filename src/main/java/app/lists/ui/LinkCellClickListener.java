package app.lists.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CellActionListener;

/**
 * Forwards a screen or side-menu link-cell tap to the listener with the bound position. The view
 * it passes is the holder's itemView, not the tapped view v.
 */
public final class LinkCellClickListener implements View.OnClickListener {
    public final CellActionListener listener;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public LinkCellClickListener(CellActionListener cellActionListener, int i, RecyclerView.ViewHolder sideMenuViewHolder) {
        this.listener = cellActionListener;
        this.position = i;
        this.holder = sideMenuViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CellActionListener cellActionListener = this.listener;
        int i = this.position;
        RecyclerView.ViewHolder sideMenuViewHolder = this.holder;
        View view = sideMenuViewHolder.itemView;
        cellActionListener.onCellClick(i, view);
    }
}
