/*
 * A runnable that asks a ListCellAdapter's eventHandler to apply the font icon type to one row. It
 * passes the captured position and index plus the holder's top image, blurred top image, expanded
 * icon text and highlight views. This is the same pickRowIcon call that ViewModeListener makes for
 * mode 0, except that avatarType and the title visibility are left unchanged.
 */
package app.lists.ui;

import app.igen.spectrum.ui.listheader.FontIconType;

public final class ScheduledUpdateRunnable implements Runnable {
    public final ListCellAdapter presenter;

    public final CellViewHolder slot;

    public final int position;

    public final int index;

    public ScheduledUpdateRunnable(ListCellAdapter listCellAdapter, int position, int index, CellViewHolder cellViewHolder) {
        this.presenter = listCellAdapter;
        this.position = position;
        this.index = index;
        this.slot = cellViewHolder;
    }

    @Override
    public final void run() {
        ListCellAdapter listCellAdapter = this.presenter;
        int position = this.position;
        int index = this.index;
        CellViewHolder cellViewHolder = this.slot;
        listCellAdapter.eventHandler.pickRowIcon(position, index, new FontIconType(), cellViewHolder.productTopImage, cellViewHolder.productTopBlurImage, cellViewHolder.productsCellExpandedIconText, cellViewHolder.productCellHighlight);
    }
}
