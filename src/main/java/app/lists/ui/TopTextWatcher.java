/*
 * Copies each edit into the product cell's name text view. When the adapter's needsRestore is
 * false, it also stores the text in editedName.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class TopTextWatcher implements TextWatcher {
    public final ListCellAdapter presenter;
    public final CellViewHolder views;

    public TopTextWatcher(ListCellAdapter presenter, CellViewHolder views) {
        this.presenter = presenter;
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        views.productsCellTextView.setText(s.toString());
        // While needsRestore is true, the view still follows the edit but editedName keeps its
        // earlier value.
        if (!presenter.needsRestore) {
            presenter.editedName = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
