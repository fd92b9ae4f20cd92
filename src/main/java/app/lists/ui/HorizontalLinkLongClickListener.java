/*
 * On a long press, writes the pressed position into the owner's position field and reports it to
 * the CellActionListener with the owner's layoutType and the row's itemView. The last two
 * arguments are always null.
 */
package app.lists.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CellActionListener;
import app.igen.spectrum.maker.actions.LayoutType;

public final class HorizontalLinkLongClickListener implements View.OnLongClickListener {

    public final MenuAdapter owner;
    public final int position;
    public final CellActionListener listener;
    public final MenuAdapter.HorizontalViewHolder holder;

	public HorizontalLinkLongClickListener(MenuAdapter owner, int position, CellActionListener listener, MenuAdapter.HorizontalViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.listener = listener;
		this.holder = holder;
	}

	@Override
	public final boolean onLongClick(View v) {
		MenuAdapter owner2 = owner;
		int position2 = position;
		CellActionListener cellActionListener = listener;
		RecyclerView.ViewHolder viewHolder = holder;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellActionListener, "$listener");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        // A position equal to apps.size() is ignored. For example, with three apps, a long press
        // at position 3 changes nothing and reports nothing.
        if (owner2.apps.size() != position2) {
            owner2.position = position2;
            LayoutType layoutType = owner2.layoutType;
            View itemView = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            cellActionListener.onAppLongClicked(layoutType, position2, itemView, null, null);
        }
        // Returns true in both cases, so the long press is consumed and no click follows it.
        return true;
    }
}
