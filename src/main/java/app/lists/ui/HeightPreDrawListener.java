/*
 * Records a row's laid-out height into the adapter's selectedIndex on the first pre-draw pass.
 * CellTouchListener later passes that value to the renderer callback.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final NonSectionListAdapter state;
    public final CellViewHolder holder;

    public HeightPreDrawListener(NonSectionListAdapter state, CellViewHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself so the cell height is only recorded once
        if (holder.root.getViewTreeObserver().isAlive()) {
            holder.root.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Pre-draw follows layout, so getHeight returns the measured pixel height rather than 0;
        // returning true lets the frame draw.
        state.selectedIndex = holder.root.getHeight();
        return true;
    }
}
