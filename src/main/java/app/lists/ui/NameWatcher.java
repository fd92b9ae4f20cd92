/*
 * Copies every change of the name field into the cell label. editedName gets the same raw text
 * only while needsRestore is false; unlike ContactNameWatcher, it checks neither focus nor list
 * mode.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class NameWatcher implements TextWatcher {

    public final ListCellAdapter state;
    public final CellViewHolder holder;

	public NameWatcher(ListCellAdapter state, CellViewHolder holder) {
		this.state = state;
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		holder.listCellTextView.setText(charSequence.toString());
		if (state.needsRestore) {
		} else {
			state.editedName = charSequence.toString();
		}
	}


}
