/*
 * Records a cell root view's laid-out height in the adapter's pendingSection on the first pre-draw
 * pass, then unregisters itself so that it runs only once.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class BottomHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ListCellAdapter state;
    public final CellViewHolder holder;

	public BottomHeightPreDrawListener(ListCellAdapter state, CellViewHolder holder) {
		this.state = state;
		this.holder = holder;
	}

	@Override
	public boolean onPreDraw() {
		// Removing the listener from a dead observer throws, hence the isAlive check. Returning
		// true lets this frame draw as normal.
		if (holder.root.getViewTreeObserver().isAlive()) {
			holder.root.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		state.pendingSection = holder.root.getHeight();
		return true;
	}
}
