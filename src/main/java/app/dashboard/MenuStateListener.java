package app.dashboard;

import app.igen.floatinbtns.fab.FloatingActionMenu;

/**
 * Keeps the dashboard fragment. Dashboard setup registers it as the main-button listener of the
 * floating menu.
 */
public final class MenuStateListener implements FloatingActionMenu.OnMainButtonClickListener {
    public final DashboardFragment host;

    public MenuStateListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }
}
