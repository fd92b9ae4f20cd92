/*
 * Shared singleton click listener whose click changes no state.
 */
package app.dashboard;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int position = DashboardFragment.DEFAULT_POSITION;
    }
}
