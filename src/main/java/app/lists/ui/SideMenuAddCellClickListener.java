package app.lists.ui;

import android.view.View;

/**
 * Same as AddCellClickListener: it opens the item at the position bound at creation.
 */
public final class SideMenuAddCellClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public SideMenuAddCellClickListener(MenuAdapter menuAdapter, int i) {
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
