package app.dashboard;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Keeps the dashboard fragment. Dashboard setup registers it as the main-button listener of the
 * floating menu: a tap on the main button opens or closes the menu.
 */
public final class MenuStateListener implements View.OnClickListener {
    public final DashboardFragment host;

    public MenuStateListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        FloatingActionMenu menu = this.host.floatingMenu;
        if (menu != null) {
            menu.toggle(true);
        }
    }
}
