/*
 * Undo action for hiding an app from the dashboard. Unless the fragment is in its first run, it
 * restores the most recently hidden app in the shared AppList and refreshes the adapter with the
 * updated list. If no hidden apps are counted, nothing changes.
 */
package app.dashboard;

import android.view.View;

import app.igen.spectrum.data.AppList;
import app.lists.ui.AppsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class UndoHideAppClickListener implements View.OnClickListener {
    public final DashboardFragment host;

    public UndoHideAppClickListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.host;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        if (!dashboardFragment.isFirstRun) {
            AppList.Companion companion = AppList.Companion;
            // The count check keeps undo from running when the hidden list is empty.
            if (companion.getSharedData().getHiddenAppsGuadsCount() > 0) {
                String lastHiddenApp = companion.getSharedData().getLastHiddenApp();
                companion.getSharedData().undoHideApp(dashboardFragment.context, lastHiddenApp);
                AppsAdapter appsAdapter = dashboardFragment.adapter;
                if (appsAdapter != null) {
                    appsAdapter.setApps(companion.getSharedData().getApps());
                }
            }
        }
    }
}
