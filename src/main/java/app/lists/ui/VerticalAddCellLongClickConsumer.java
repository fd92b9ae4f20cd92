/*
 * Long-click listener that only returns true, consuming the long press so no other long-click
 * handling runs.
 */
package app.lists.ui;

import android.view.View;

public final class VerticalAddCellLongClickConsumer implements View.OnLongClickListener {
    /**
     * It holds no state, so this single shared instance can be attached to any number of views.
     */
    public static final VerticalAddCellLongClickConsumer INSTANCE = new VerticalAddCellLongClickConsumer();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        return true;
    }
}
