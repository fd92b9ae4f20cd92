/*
 * Touch listener for a description list row that opens or commits inline editing on the shared
 * NonSectionListAdapter state. ACTION_DOWN records the row in scrollState. ACTION_UP re-renders
 * the row through the callback and hides the edit container of the previously focused row. It then
 * either commits the edit in progress or starts editing this row: it saves drafts, fills the edit
 * fields, and shows the edit and done containers. The listener returns true for every event.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.ui.listheader.CellRenderer;

public class DescriptionTouchListener implements View.OnTouchListener {
    public final NonSectionListAdapter state;
    public final int position;
    public final CellViewHolder views;

    public DescriptionTouchListener(NonSectionListAdapter state, int position, CellViewHolder views) {
        this.state = state;
        this.position = position;
        this.views = views;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Recorded on every event, moves included, before the action is checked.
        state.keyboardOffset = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state.scrollState = position;
                break;
            case MotionEvent.ACTION_UP:
                ((CellRenderer) state.callback).renderItem(position, state.selectedIndex);
                if (state.focusedView != null) {
                    state.focusedView
                            .findViewById(R.id.list_desc_cell_editText_container)
                            .setVisibility(View.GONE);
                }
                // A tap while another edit is open only commits that edit, at editingPosition,
                // with this row's views; it does not open this row. A later tap opens this row.
                if (state.editing) {
                    state.commitEdit(views, state.editingPosition, false);
                } else {
                    state.editing = true;
                    state.focusedView = views.root;
                    state.editingPosition = position;
                    // Row 0 starts with empty drafts. For other rows the visible text is copied;
                    // for example, tapping row 3 copies its shown title and description into
                    // draftTitle and draftDescription.
                    if (state.editingPosition != 0) {
                        state.draftTitle = views.descCellTitle.getText().toString();
                        state.draftDescription = views.descCellDesc.getText().toString();
                    } else {
                        state.draftTitle = "";
                        state.draftDescription = "";
                    }
                    // Row 0 gets blank fields and other rows are filled from records, so
                    // records.get(0) is never read here.
                    if (position == 0) {
                        views.descTitleEdit.setText("");
                        views.descDescEdit.setText("");
                    } else {
                        views.descTitleEdit.setText(state.records.get(position).getTitle());
                        views.descDescEdit.setText(state.records.get(position).getDescription());
                    }
                    views.descEditContainer.setVisibility(View.VISIBLE);
                    views.faqDoneContainer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Consuming every event means the view's own touch handling, including click callbacks,
        // never runs.
        return true;
    }
}
