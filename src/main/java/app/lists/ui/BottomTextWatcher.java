/*
 * Copies each edit into the cell's description text view. Unless the adapter's needsRestore flag
 * is set, it also stores the text as the adapter's editedLastName draft.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class BottomTextWatcher implements TextWatcher {
    public final ListCellAdapter presenter;
    public final CellViewHolder views;

    public BottomTextWatcher(ListCellAdapter presenter, CellViewHolder views) {
        this.presenter = presenter;
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        views.productsCellDescTextView.setText(s.toString());
        // While needsRestore is true, edits still update the view but leave editedLastName
        // unchanged.
        if (!presenter.needsRestore) {
            presenter.editedLastName = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
