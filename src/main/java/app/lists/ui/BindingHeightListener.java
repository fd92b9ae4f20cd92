/*
 * One-shot pre-draw listener that stores the row's laid-out height in state.touchRow; it runs
 * after layout, so getHeight returns the measured size.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class BindingHeightListener implements ViewTreeObserver.OnPreDrawListener {
    public final EventSectionAdapter state;
    public final CellViewHolder binding;

    public BindingHeightListener(EventSectionAdapter state, CellViewHolder binding) {
        this.state = state;
        this.binding = binding;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself on the first pass keeps the height from being read every frame. The
        // isAlive check avoids the exception that a dead observer throws.
        if (this.binding.root.getViewTreeObserver().isAlive()) {
            this.binding.root.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.state.touchRow = this.binding.root.getHeight();
        // Returning true lets the current draw go ahead.
        return true;
    }
}
