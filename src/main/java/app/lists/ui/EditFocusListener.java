/*
 * Focus listener that calls the event adapter's saveEdit with the stored holder, section and row
 * and isUI true once its view gains focus. With isUI true, the text currently in the holder's
 * editors is what gets saved.
 */
package app.lists.ui;

import android.view.View;

public final class EditFocusListener implements View.OnFocusChangeListener {
    public final EventSectionAdapter owner;
    public final CellViewHolder holder;
    public final int section;
    public final int row;

    public EditFocusListener(EventSectionAdapter listAdapter, CellViewHolder cellViewHolder, int i, int i2) {
        this.owner = listAdapter;
        this.holder = cellViewHolder;
        this.section = i;
        this.row = i2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EventSectionAdapter listAdapter = this.owner;
        CellViewHolder cellViewHolder = this.holder;
        int i = this.section;
        int i2 = this.row;
        // This tests view.hasFocus() instead of the z flag, so losing focus does nothing. The
        // section and row go to saveEdit's section and position parameters in that order.
        if (view.hasFocus()) {
            listAdapter.saveEdit(cellViewHolder, i, i2, true);
        }
    }
}
