/*
 * Long-click listener for a screen link cell. Unless the captured position equals apps.size(), it
 * stores the position on the adapter. It then reports the press to the CellActionListener with the
 * adapter's layoutType, the position, the holder's itemView and two null values. It returns true
 * in every case.
 */
package app.lists.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CellActionListener;
import app.igen.spectrum.maker.actions.LayoutType;

public final class ScreenLinkLongClickListener implements View.OnLongClickListener {
    public final MenuAdapter adapter;
    public final int position;
    public final CellActionListener listener;
    public final MenuAdapter.ScreenViewHolder holder;

    public ScreenLinkLongClickListener(MenuAdapter menuAdapter, int i, CellActionListener cellActionListener, MenuAdapter.ScreenViewHolder screenViewHolder) {
        this.adapter = menuAdapter;
        this.position = i;
        this.listener = cellActionListener;
        this.holder = screenViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        MenuAdapter menuAdapter = this.adapter;
        int i = this.position;
        CellActionListener cellActionListener = this.listener;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // A position equal to apps.size() is one past the last app. For example, with five apps,
        // index 5 reports nothing but still consumes the press.
        if (menuAdapter.apps.size() != i) {
            // Set before the callback, so menuAdapter.position already holds i while
            // onAppLongClicked runs.
            menuAdapter.position = i;
            LayoutType layoutType = menuAdapter.layoutType;
            // The whole row's itemView is reported, not the long-pressed view v.
            View view = viewHolder.itemView;
            cellActionListener.onAppLongClicked(layoutType, i, view, null, null);
        }
        return true;
    }
}
