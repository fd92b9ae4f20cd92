/*
 * Click listener that, on any tap, calls the menu adapter's openSelectedItem with the position
 * captured at construction and the view that was tapped.
 */
package app.lists.ui;

import android.view.View;

public final class AddCellClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    /**
     * Fixed when the listener is made, so a row that moves needs a new listener or the old index
     * is opened.
     */
    public final int position;

    public AddCellClickListener(MenuAdapter menuAdapter, int i) {
        this.adapter = menuAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MenuAdapter menuAdapter = this.adapter;
        int i = this.position;
        menuAdapter.openSelectedItem(i, v);
    }
}
