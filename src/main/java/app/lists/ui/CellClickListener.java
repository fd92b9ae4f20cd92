/*
 * Routes a tap on a menu row to MenuAdapter.openSelectedItem, passing the tapped view and the row
 * position fixed when the listener was built.
 */
package app.lists.ui;

import android.view.View;

public final class CellClickListener implements View.OnClickListener {
    public final MenuAdapter owner;
    public final int $position;

    public CellClickListener(MenuAdapter menuAdapter, int position) {
        this.owner = menuAdapter;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = this.owner;
        int position = this.$position;
        menuAdapter.openSelectedItem(position, view);
    }
}
