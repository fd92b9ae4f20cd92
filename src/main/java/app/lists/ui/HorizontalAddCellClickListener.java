/*
 * Forwards a click to the owner's openSelectedItem, passing the position fixed when the listener
 * was built and the clicked view itself. Null checks on the owner and the clicked view fail fast
 * before the call.
 */
package app.lists.ui;

import android.view.View;

public final class HorizontalAddCellClickListener implements View.OnClickListener {

    public final MenuAdapter owner;
    public final int position;

	public HorizontalAddCellClickListener(MenuAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View it) {
		MenuAdapter owner2 = owner;
		int position2 = position;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");

		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
		owner2.openSelectedItem(position2, it);
	}
}
