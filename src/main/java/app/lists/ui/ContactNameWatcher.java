/*
 * Mirrors the first-name field into the cell label as the user types and records the typed name in
 * the adapter's editedName. Nothing happens unless pendingFlag is set, and FocusTrackingListener
 * keeps that flag equal to the field's focus, so text set on an unfocused field is ignored. While
 * needsRestore is set, the label still updates but editedName is left alone.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import app.igen.spectrum.ui.listheader.ListsType;

public class ContactNameWatcher implements TextWatcher {

    public final ListCellAdapter state;
    public final CellViewHolder holder;

	public ContactNameWatcher(ListCellAdapter state, CellViewHolder holder) {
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
		if (state.pendingFlag) {
			// In contact mode the label shows both names. For example, typed "  Ann " with last
			// name " Lee" gives "Ann Lee".
			if (state.listMode == ListsType.contactRounded) {
				String lastName = holder.contactLastNameEdit.getText().toString();
				if (!TextUtils.isEmpty(lastName)) {
					TextView textView = holder.listCellTextView;
                    StringBuilder sb = new StringBuilder();
                    sb.append(charSequence.toString().trim());
                    sb.append(' ');
                    String lastNameText = lastName;
					int end = lastNameText.length() - 1;
					int begin = 0;
					boolean beginFound = false;
					// strips characters up to ' ' from both ends, like String.trim()
					while (begin <= end) {
						char ch = lastNameText.charAt(!beginFound ? begin : end);
						boolean blank = ch <= ' ';
						if (!beginFound) {
							if (!blank) {
								beginFound = true;
							} else {
								begin++;
							}
						} else if (!blank) {
							break;
						} else {
							end--;
						}
					}
					// The end + 1 is needed because subSequence's end is exclusive. An all-blank
					// last name such as "  " is not empty to TextUtils.isEmpty, so it reaches
					// here: begin runs to 2 past end 1, subSequence(2, 2) is empty, and the label
					// ends in a space.
					sb.append(lastNameText.subSequence(begin, end + 1).toString());
					textView.setText(sb.toString());
					if (!state.needsRestore) {
						ListCellAdapter listCellAdapter = state;
						CharSequence typed = charSequence;
						String typedText = typed.toString();
						int end2 = typedText.length() - 1;
						int begin2 = 0;
						boolean beginFound2 = false;
						while (begin2 <= end2) {
							char ch2 = typedText.charAt(!beginFound2 ? begin2 : end2);
							boolean blank2 = ch2 <= ' ';
							if (!beginFound2) {
								if (!blank2) {
									beginFound2 = true;
								} else {
									begin2++;
								}
							} else if (!blank2) {
								break;
							} else {
								end2--;
							}
						}
						// Stores the trimmed name, whereas the branches below store untrimmed
						// text.
						listCellAdapter.editedName = typed.subSequence(begin2, end2 + 1).toString();
						return;
					}
					return;
				}

				// With no last name, the label gets the placeholder suffix " Last Name" and
				// editedName keeps the raw text.
				TextView textView2 = holder.listCellTextView;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(charSequence.toString());
                sb2.append(" Last Name");
                textView2.setText(sb2.toString());
                if (!state.needsRestore) {
                    state.editedName = charSequence.toString();
                    return;
                }
                return;
            }
            // Other list modes show the raw typed text unchanged.
            holder.listCellTextView.setText(charSequence.toString());
            if (!state.needsRestore) {
                state.editedName = charSequence.toString();
            }
        }
    }
}
