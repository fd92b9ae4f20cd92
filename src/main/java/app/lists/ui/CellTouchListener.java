/*
 * Drives inline title editing of list rows from raw touches, using editing state kept on
 * NonSectionListAdapter. A press records the row in scrollState. A release notifies the adapter's
 * callback, hides the edit container of the previously focused row, and then either commits the
 * current edit or opens this row for editing.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.ui.listheader.CellRenderer;

public class CellTouchListener implements View.OnTouchListener {

    public final NonSectionListAdapter state;

    public final int position;
    public final CellViewHolder holder;

    public CellTouchListener(NonSectionListAdapter state, int position, CellViewHolder holder) {
        this.state = state;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This is written for every touch event, not just down and up, so it always holds the
        // screen Y of the latest event.
        state.keyboardOffset = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                ((CellRenderer) state.callback).onListCellSelected(position, state.selectedIndex);

                if (state.focusedView != null) {
                    state.focusedView.findViewById(R.id.lists_list_cell_editText_container).setVisibility(View.GONE);
                }

                if (state.editing) {
                    state.commitTitle(holder, state.editingPosition, false);
                } else {
                    state.editing = true;
                    state.focusedView = holder.root;
                    state.editingPosition = position;
                    state.dirty = true;

                    holder.listsCellImage.setVisibility(View.INVISIBLE);

                    // Row 0 starts with an empty draft and an empty field. Other rows copy their
                    // shown text and their record's title, so records needs an entry at each such
                    // position.
                    if (position == 0) {
                        state.draftTitle = "";
                    } else {
                        state.draftTitle = holder.listCellTextView.getText().toString();
                    }

                    if (position == 0) {
                        holder.singleListTitleEdit.setText("");
                    } else {
                        holder.singleListTitleEdit.setText(state.records.get(position).getTitle());
                        holder.roundedTopImage.setImageDrawable(null);
                    }
                    holder.listsCellEditContainer.setVisibility(View.VISIBLE);
                    holder.listsDoneContainer.setVisibility(View.VISIBLE);
                    holder.listsEditImageContainer.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                state.scrollState = position;
                break;
        }
        // Returning true consumes every event, so the view's own click handling never runs for
        // touches on this row.
        return true;
    }
}
