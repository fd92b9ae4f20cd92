/*
 * Deferred task that commits a list cell adapter's pending contact edit. It saves at most once
 * until the adapter's preDrawCount counter is set back to 0 again.
 */
package app.lists.ui;

public final class ContactEditSaveRunnable implements Runnable {
    public final ListCellAdapter owner;
    public final CellViewHolder holder;

    public ContactEditSaveRunnable(ListCellAdapter listCellAdapter, CellViewHolder cellViewHolder) {
        this.owner = listCellAdapter;
        this.holder = cellViewHolder;
    }

    @Override
    public final void run() {
        ListCellAdapter listCellAdapter = this.owner;
        CellViewHolder cellViewHolder = this.holder;
        // Only a run that finds the counter at 0 saves, using the stored focused section and row
        // with isUI false. The increment below then makes later runs skip: 0 saves and becomes 1,
        // and 1 only becomes 2.
        if (listCellAdapter.preDrawCount == 0) {
            listCellAdapter.needsRestore = false;
            listCellAdapter.saveContactEdits(cellViewHolder, listCellAdapter.focusedSection, listCellAdapter.focusedRow, false);
            listCellAdapter.expandedView = null;
            listCellAdapter.preDrawCount = 0;
            listCellAdapter.restoredName = "";
        }
        listCellAdapter.preDrawCount++;
    }
}
