/*
 * Copies each edit onto productButton's text. When the adapter's needsRestore is false, it also
 * stores the text in editedDescription.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class MiddleTextWatcher implements TextWatcher {
    public final ListCellAdapter presenter;
    public final CellViewHolder views;

    public MiddleTextWatcher(ListCellAdapter presenter, CellViewHolder views) {
        this.presenter = presenter;
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        views.productButton.setText(s.toString());
        // While needsRestore is true, the button text still follows the edit but editedDescription
        // keeps its earlier value.
        if (!presenter.needsRestore) {
            presenter.editedDescription = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
