/*
 * Runnable that asks the adapter's eventHandler to pick a font icon for the captured row and
 * column. It passes a new FontIconType and the contact cell's top image, blurred top image,
 * expanded icon text and highlight views.
 */
package app.lists.ui;

import app.igen.spectrum.ui.listheader.FontIconType;

public final class ListUpdateRunnable implements Runnable {
    public final ListCellAdapter presenter;
    public final int row;
    public final int column;
    public final CellViewHolder views;

    public ListUpdateRunnable(ListCellAdapter listCellAdapter, int i, int i2, CellViewHolder cellViewHolder) {
        this.presenter = listCellAdapter;
        this.row = i;
        this.column = i2;
        this.views = cellViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListCellAdapter listCellAdapter = this.presenter;
        int i = this.row;
        int i2 = this.column;
        CellViewHolder cellViewHolder = this.views;
        // It passes the holder's contact views, while ButtonClickListener passes the product
        // views. The row and column are the ones captured when the runnable was built.
        listCellAdapter.eventHandler.pickRowIcon(i, i2, new FontIconType(), cellViewHolder.contactTopImage, cellViewHolder.contactTopBlurImage, cellViewHolder.contactsCellExpandedIconText, cellViewHolder.contactCellHighlight);
    }
}
