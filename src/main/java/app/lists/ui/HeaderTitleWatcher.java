package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies each edit into the cell title and the title of the item at the position fixed at
 * construction. A moved row needs a new watcher.
 */
public class HeaderTitleWatcher implements TextWatcher {
    public final NonSectionListAdapter state;
    public final CellViewHolder views;
    public final int position;

    public HeaderTitleWatcher(NonSectionListAdapter state, CellViewHolder views, int position) {
        this.state = state;
        this.views = views;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        views.listCellTextView.setText(s.toString());
        state.records.get(position).setTitle(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
