/*
 * Records edits to the last-name field in the adapter's editedLastName, and in contact mode also
 * rewrites the cell label. Unlike ContactNameWatcher, it runs whatever pendingFlag holds.
 * needsRestore blocks only the write into state, never the label update.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.igen.spectrum.ui.listheader.ListsType;

public class LastNameWatcher implements TextWatcher {

    public final ListCellAdapter state;
    public final CellViewHolder holder;

    public LastNameWatcher(ListCellAdapter state, CellViewHolder holder) {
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
        String str;
        if (state.listMode == ListsType.contactRounded) {
            str = holder.contactTitleEdit.getText().toString();
            // With a first name present, the label joins it with the trimmed last name, so "Ann"
            // and " Lee " give "Ann Lee", and the trimmed value is stored.
            if (!TextUtils.isEmpty(str)) {
                holder.listCellTextView.setText(new StringBuilder().append(str).append(" ").append(charSequence.toString().trim()).toString());
                if (!state.needsRestore) {
                    state.editedLastName = charSequence.toString().trim();
                    return;
                }
                return;
            }
            // Without a first name, the label uses the placeholder prefix "Name " and the
            // untrimmed text is stored.
            holder.listCellTextView.setText(new StringBuilder().append("Name ").append(charSequence.toString()).toString());
            if (!state.needsRestore) {
                state.editedLastName = charSequence.toString();
                return;
            }
            return;
        } else if (state.listMode == ListsType.sectionRounded || state.listMode == ListsType.categoryRounded) {
            if (!state.needsRestore) {
                str = charSequence.toString();
            } else {
                return;
            }
        } else {
            return;
        }
        state.editedLastName = str;
    }
}
