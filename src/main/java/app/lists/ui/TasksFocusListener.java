/*
 * Focus listener for a contact cell field. Whenever the view gains focus, it calls the adapter's
 * saveContactEdits with the holder, the captured row and column, and true.
 */
package app.lists.ui;

import android.view.View;

public final class TasksFocusListener implements View.OnFocusChangeListener {
    public final ListCellAdapter presenter;
    public final CellViewHolder views;
    public final int row;
    public final int column;

    public TasksFocusListener(ListCellAdapter listCellAdapter, CellViewHolder cellViewHolder, int i, int i2) {
        this.presenter = listCellAdapter;
        this.views = cellViewHolder;
        this.row = i;
        this.column = i2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        ListCellAdapter listCellAdapter = this.presenter;
        CellViewHolder cellViewHolder = this.views;
        int i = this.row;
        int i2 = this.column;
        // Uses v.hasFocus(), which is also true when a child of v has focus, rather than the
        // hasFocus argument. Losing focus saves nothing.
        if (v.hasFocus()) {
            listCellAdapter.saveContactEdits(cellViewHolder, i, i2, true);
        }
    }
}
