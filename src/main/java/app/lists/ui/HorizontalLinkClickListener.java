/*
 * Reports a click to the CellActionListener as onCellClick with the position captured at
 * construction. The view passed is the holder's itemView, not necessarily the child that was
 * tapped, so the receiver gets the whole row cell.
 */
package app.lists.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CellActionListener;

/**
 * Click handler for a link cell in a horizontal menu row.
 */
public final class HorizontalLinkClickListener implements View.OnClickListener {

    public final CellActionListener listener;
    /**
     * Fixed when the listener is created, so it reflects the adapter position at binding time and
     * does not follow later moves unless the row is rebound.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

	public HorizontalLinkClickListener(CellActionListener listener, int position, RecyclerView.ViewHolder holder) {
		this.listener = listener;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View it) {
		CellActionListener cellActionListener = listener;
		int position2 = position;
		RecyclerView.ViewHolder viewHolder = holder;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellActionListener, "$listener");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");

		View itemView = viewHolder.itemView;
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
		cellActionListener.onCellClick(position2, itemView);
	}
}
