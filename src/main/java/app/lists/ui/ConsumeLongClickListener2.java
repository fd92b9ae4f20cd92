package app.lists.ui;

import android.view.View;

/**
 * Swallows long presses: returning true marks them handled with no action.
 */
public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener2 INSTANCE = new ConsumeLongClickListener2();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        return true;
    }
}
