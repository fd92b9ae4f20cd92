/*
 * Touch listener for an event row that opens the inline editor on a touch-up and saves on the next
 * one. On every event it records the raw Y into touchY, which onBindItem uses to place the editor.
 * Touch-down stores the row and section. Touch-up first hides the editor of the previously edited
 * cell. If an editor is open it then calls saveEdit; otherwise it fills the adapter's edit state
 * and defaults and shows this cell's editors. Every event is consumed by returning true.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.data.ListRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class RowEditTouchListener implements View.OnTouchListener {
    public final EventSectionAdapter owner;
    /**
     * row receives onBindItem's position argument and section its adapterPosition, in the order
     * the adapter passes them.
     */
    public final int row;
    public final int section;
    public final CellViewHolder holder;
    public final ListRecord record;

    public RowEditTouchListener(EventSectionAdapter listAdapter, int i, int i2, CellViewHolder cellViewHolder, ListRecord listRecord) {
        this.owner = listAdapter;
        this.row = i;
        this.section = i2;
        this.holder = cellViewHolder;
        this.record = listRecord;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EventSectionAdapter listAdapter = this.owner;
        int i = this.row;
        int i2 = this.section;
        CellViewHolder cellViewHolder = this.holder;
        ListRecord listRecord = this.record;
        // This is recorded before the action check, so moves and cancels update touchY too.
        listAdapter.touchY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Any other action only updates touchY.
        if (action != 0) {
            if (action == 1) {
                // Hides the editor container of the previously edited cell, which may belong to a
                // different row.
                View view2 = listAdapter.editingView;
                if (view2 != null) {
                    view2.findViewById(R.id.lists_contact_cell_editText_container_event).setVisibility(View.GONE);
                }
                if (listAdapter.editing) {
                    // The section is passed as the section argument and the row as the position.
                    // With isUI false, saveEdit then replaces the section with editRow.
                    listAdapter.saveEdit(cellViewHolder, i2, i, false);
                } else {
                    String str;
                    // Opening an edit stores the row as editSection and the section as editRow
                    // before the editors are shown.
                    listAdapter.editSection = i;
                    listAdapter.editRow = i2;
                    listAdapter.editing = true;
                    // needsRestore lets the next restoring bind take one snapshot of the edit
                    // values.
                    listAdapter.needsRestore = true;
                    cellViewHolder.eventEditContainer.setVisibility(View.VISIBLE);
                    cellViewHolder.eventDoneContainer.setVisibility(View.VISIBLE);
                    // Section 0 uses empty defaults. Any other section captures the record's title,
                    // date and time as defaults.
                    if (i2 != 0) {
                        listAdapter.defaultTitle = listRecord.getTitle();
                        listAdapter.defaultDate = listRecord.getDate();
                        str = listRecord.getTimeFormat();
                    } else {
                        str = "";
                        listAdapter.defaultTitle = str;
                        listAdapter.defaultDate = str;
                    }
                    // bindRecord becomes the default time: the record's formatted time, or empty
                    // for section 0.
                    listAdapter.bindRecord = str;
                    // The edited row and section are reported together with the adapter's
                    // touchSection and touchRow.
                    listAdapter.listener.onBoundsChanged(i, i2, listAdapter.touchSection, listAdapter.touchRow);
                    if (i2 != 0) {
                        cellViewHolder.eventTitleEdit.setText(listRecord.getTitle());
                        cellViewHolder.eventTimeEdit.setText(listRecord.getTimeFormat());
                        cellViewHolder.eventDateEdit.setText(listRecord.getDate());
                    } else {
                        // For section 0 the time editor gets the current time as "h:mm a", for
                        // example "3:05 PM".
                        Calendar instance = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
                        str = simpleDateFormat.format(instance.getTime());
                        cellViewHolder.eventTimeEdit.setText(str);
                        // For section 0, defaultDate was just set to empty, so the date editor
                        // starts blank.
                        cellViewHolder.eventDateEdit.setText(listAdapter.defaultDate);
                    }
                    // The next touch-up uses this root to hide this cell's editor.
                    listAdapter.editingView = cellViewHolder.root;
                }
            }
        } else {
            listAdapter.downRow = i;
            listAdapter.downSection = i2;
        }
        return true;
    }
}
