/*
 * Focus listener tied to one holder and one cell position: whenever its view gains focus, it asks
 * the stored ListCellAdapter to save contact edits for that holder, row and column, passing true
 * as the last argument.
 */
package app.lists.ui;

import android.view.View;

public final class ContactDoneFocusListener
        implements View.OnFocusChangeListener {

    public final ListCellAdapter focusHost;
    public final CellViewHolder focusTarget;
    public final int focusRow;
    public final int focusColumn;

    public ContactDoneFocusListener(
            ListCellAdapter aFocusHost,
            CellViewHolder aFocusTarget,
            int aFocusRow,
            int aFocusColumn) {

        this.focusHost = aFocusHost;
        this.focusTarget = aFocusTarget;
        this.focusRow = aFocusRow;
        this.focusColumn = aFocusColumn;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Reads the view's own focus state, so losing focus does nothing.
        if (v.hasFocus()) {
            this.focusHost.saveContactEdits(
                    this.focusTarget,
                    this.focusRow,
                    this.focusColumn,
                    true
            );
        }
    }
}
