/*
 * Records a section header root view's height in the adapter's pendingRow on the first pre-draw,
 * then unregisters itself. Returning true lets the frame draw.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class StateHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {


    public final ListCellAdapter state;
    public final SectionHeaderHolder holder;

	public StateHeightPreDrawListener(ListCellAdapter state, SectionHeaderHolder holder) {
		this.state = state;
		this.holder = holder;
	}

	@Override
	public boolean onPreDraw() {
		// Removing the listener from a dead observer throws, hence the isAlive check.
		if (holder.rootView.getViewTreeObserver().isAlive()) {
			holder.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		state.pendingRow = holder.rootView.getHeight();
		return true;
	}
}
