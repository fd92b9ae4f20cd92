/*
 * Listens for focus changes on a field of a ListCellAdapter cell. When the field holds focus, it
 * asks the adapter to save contact edits for the captured holder, position and index, with the
 * flag set to true.
 */
package app.lists.ui;

import android.view.View;

import java.util.Objects;

public final class FocusSelectListener implements View.OnFocusChangeListener {
    public final ListCellAdapter presenter;

    public final CellViewHolder slot;

    public final int position;

    public final int index;

    public FocusSelectListener(ListCellAdapter listCellAdapter, CellViewHolder cellViewHolder, int position, int index) {
        this.presenter = listCellAdapter;
        this.slot = cellViewHolder;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ListCellAdapter listCellAdapter = this.presenter;
        CellViewHolder cellViewHolder = this.slot;
        int position = this.position;
        int index = this.index;
        Objects.requireNonNull(listCellAdapter);
        // The check reads view.hasFocus(), which also counts a focused descendant, rather than the
        // hasFocus argument; losing focus leads to no call.
        if (view.hasFocus()) {
            listCellAdapter.saveContactEdits(cellViewHolder, position, index, true);
        }
    }
}
