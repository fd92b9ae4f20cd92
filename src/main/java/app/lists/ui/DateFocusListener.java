/*
 * Focus listener tied to one cell holder and position of a non-sectioned list adapter. When its
 * view has focus, it calls commitEdit with isUI true.
 */
package app.lists.ui;

import android.view.View;

public final class DateFocusListener implements View.OnFocusChangeListener {
    public final NonSectionListAdapter owner;
    public final CellViewHolder holder;
    public final int position;

    public DateFocusListener(NonSectionListAdapter listAdapter, CellViewHolder cellViewHolder, int i) {
        this.owner = listAdapter;
        this.holder = cellViewHolder;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        NonSectionListAdapter listAdapter = this.owner;
        CellViewHolder cellViewHolder = this.holder;
        int i = this.position;
        // This checks the view's current focus rather than the z argument, so a focus-loss event
        // commits nothing.
        if (view.hasFocus()) {
            listAdapter.commitEdit(cellViewHolder, i, true);
        }
    }
}
