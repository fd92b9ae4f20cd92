/*
 * Keeps touch state on the shared ListCellAdapter. Every event updates lastTouchY, a down event
 * records which cell was touched, and an up event either saves the open edit or makes this cell
 * the focused one and rebinds the list.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;

/**
 * Touch handler for a contact, section or sorted cell: a tap while an edit is open saves it,
 * otherwise the tapped cell becomes the one being edited and the bind opens its editors.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    public final ListCellAdapter target;
    public final int index;
    public final int kind;
    public final CellViewHolder holder;

    public ItemTouchListener(ListCellAdapter target, int i, int i2, CellViewHolder cellViewHolder) {
        this.target = target;
        this.index = i;
        this.kind = i2;
        this.holder = cellViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListCellAdapter listCellAdapter = this.target;
        // The raw Y is stored for every action, including moves and cancels.
        listCellAdapter.lastTouchY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            listCellAdapter.scrollOffsetB = index;
            listCellAdapter.scrollOffsetA = kind;
        } else if (action == MotionEvent.ACTION_UP) {
            View expanded = listCellAdapter.expandedView;
            if (expanded != null) {
                // The editor container of the previously expanded cell is hidden before either
                // branch runs.
                expanded.findViewById(R.id.lists_contact_cell_editText_container).setVisibility(View.GONE);
            }
            if (listCellAdapter.isEditing) {
                // Saves with the focused section and row from the earlier tap, not with this
                // cell's index and kind.
                listCellAdapter.saveContactEdits(holder, listCellAdapter.focusedSection, listCellAdapter.focusedRow, false);
            } else {
                listCellAdapter.isEditing = true;
                listCellAdapter.focusedSection = kind;
                listCellAdapter.focusedRow = index;
                listCellAdapter.restorePending = true;
                listCellAdapter.eventHandler.onBoundsChanged(index, kind, listCellAdapter.pendingRow, listCellAdapter.pendingSection);
                // Kind 0 starts with an empty original name. Any other kind keeps the cell's
                // current text.
                listCellAdapter.originalName = kind != 0 ? holder.listCellTextView.getText().toString() : "";
                listCellAdapter.expandedView = holder.root;
                // Rebinds every row so each one reads the new editing state.
                listCellAdapter.notifyDataSetChanged();
            }
        }
        // True on every path, so this view consumes the whole gesture.
        return true;
    }
}
