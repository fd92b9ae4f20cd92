/*
 * Copies an edit field's text into the cell's event text view as it changes, and shows the event
 * title heading only while the text is non-empty. Non-empty text is also saved to
 * state.pendingTitle, except while state.restoring is set.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    public final EventSectionAdapter state;
    public final CellViewHolder binding;

    public SearchTextWatcher(EventSectionAdapter state, CellViewHolder binding) {
        this.state = state;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        this.binding.listCellEventTextView.setText(s);
        // Clearing the field only hides the heading. INVISIBLE keeps its space, and pendingTitle
        // keeps the last non-empty text.
        if (s.length() > 0) {
            this.binding.eventTitleHeading.setVisibility(View.VISIBLE);
            EventSectionAdapter state = this.state;
            if (!state.restoring) {
                state.pendingTitle = s.toString();
            }
        } else {
            this.binding.eventTitleHeading.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
