/*
 * A one-shot pre-draw listener that records a ListCellAdapter cell's laid-out height into the
 * adapter's pendingSection field. It unregisters itself first, so later frames do not overwrite
 * the value.
 */
package app.lists.ui;

import android.view.ViewTreeObserver;

public class HeightCaptureListener implements ViewTreeObserver.OnPreDrawListener {
    public final ListCellAdapter presenter;

    public final CellViewHolder slot;

    public HeightCaptureListener(ListCellAdapter listCellAdapter, CellViewHolder cellViewHolder) {
        this.presenter = listCellAdapter;
        this.slot = cellViewHolder;
    }

    @Override
    public boolean onPreDraw() {
        // Calling removeOnPreDrawListener on an observer that is no longer alive throws
        // IllegalStateException, hence the isAlive check.
        if (this.slot.root.getViewTreeObserver().isAlive()) {
            this.slot.root.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.presenter.pendingSection = this.slot.root.getHeight();
        // Returning true lets the current frame go on drawing.
        return true;
    }
}
