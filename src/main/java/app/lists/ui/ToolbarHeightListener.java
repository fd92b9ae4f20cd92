/*
 * One-shot pre-draw listener that stores a section header's laid-out height in state.touchSection.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class ToolbarHeightListener implements ViewTreeObserver.OnPreDrawListener {
    public final EventSectionAdapter state;
    public final SectionHeaderHolder holder;

    public ToolbarHeightListener(EventSectionAdapter state, SectionHeaderHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself on the first pass means the height is read only once; the isAlive check
        // avoids the exception a dead observer throws. Returning true lets the draw continue.
        if (this.holder.rootView.getViewTreeObserver().isAlive()) {
            this.holder.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.state.touchSection = this.holder.rootView.getHeight();
        return true;
    }
}
