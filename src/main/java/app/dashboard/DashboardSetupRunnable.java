/*
 * Deferred setup of the dashboard screen, run against a fragment and its root view. It wires
 * pull-to-refresh to the fragment and builds a four-column grid layout for the app list. It fills
 * an AppsAdapter from the shared app list, attaches swipe-to-delete through ItemTouchHelper, syncs
 * apps, then hooks up the floating menu's main button. Each object it creates is stored in a field
 * on the fragment, where other dashboard listeners read it later.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;
import app.igen.spectrum.R;
import app.igen.spectrum.adapters.CustomGridLayoutManager;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserApps;
import app.lists.ui.AppsAdapter;
import app.lists.ui.SwipeToDeleteCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DashboardSetupRunnable implements Runnable {
    public final View view;
    public final DashboardFragment host;

    public DashboardSetupRunnable(DashboardFragment dashboardFragment, View view) {
        this.host = dashboardFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.host;
        View view = this.view;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The user left before this ran, so the fragment's view is gone and there is nothing to set
        // up.
        if (dashboardFragment.getView() == null) {
            return;
        }
        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_container)).setOnRefreshListener(dashboardFragment);
        dashboardFragment.recyclerView = (RecyclerView) view.findViewById(R.id.dashboard_recycler_view);
        Context context = dashboardFragment.context;
        // Built with span count 4, giving four tiles per row, and stored on the fragment before it
        // is attached below.
        dashboardFragment.layoutManager = new CustomGridLayoutManager(context, 4, 1, false);
        RecyclerView recyclerView = dashboardFragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        CustomGridLayoutManager customGridLayoutManager = dashboardFragment.layoutManager;
        if (customGridLayoutManager != null) {
            recyclerView.setLayoutManager(customGridLayoutManager);
            // Apps come from the shared AppList data. The fragment is passed to the adapter and to
            // the swipe callback as their host.
            ArrayList<UserApps> userAppList = AppList.Companion.getSharedData().getApps();
            dashboardFragment.adapter = new AppsAdapter(userAppList, context, dashboardFragment);
            RecyclerView recyclerView2 = dashboardFragment.recyclerView;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setAdapter(dashboardFragment.adapter);
            AppsAdapter appsAdapter = dashboardFragment.adapter;
            Intrinsics.checkNotNull(appsAdapter);
            // The swipe callback wraps the adapter, so the adapter has to exist first;
            // ItemTouchHelper then routes row swipes on the recycler view to this callback.
            dashboardFragment.listAdapter = new SwipeToDeleteCallback(appsAdapter, context, true, dashboardFragment);
            SwipeToDeleteCallback swipeToDeleteCallback = dashboardFragment.listAdapter;
            Intrinsics.checkNotNull(swipeToDeleteCallback);
            new ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(dashboardFragment.recyclerView);
            // The sync runs only after the adapter and swipe handling are in place.
            dashboardFragment.syncApps(view);
            View view2 = view.findViewById(R.id.flaotingBtnMenu);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.flaotingBtnMenu)");
            FloatingActionMenu floatingActionMenu = (FloatingActionMenu) view2;
            dashboardFragment.floatingMenu = floatingActionMenu;
            // A touch outside the open menu closes it.
            floatingActionMenu.setClosedOnTouchOutside(true);
            FloatingActionMenu floatingActionMenu2 = dashboardFragment.floatingMenu;
            if (floatingActionMenu2 != null) {
                // The main button toggles the menu. MenuItemClickListener later reads the same
                // floatingMenu field to close it.
                floatingActionMenu2.setOnMenuButtonClickListener(new MenuStateListener(dashboardFragment));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
        }
    }
}
