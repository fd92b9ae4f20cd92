/*
 * Dismisses a loader sheet for the dashboard, handing the loader's dismiss a PreviewLauncher bound
 * to the fragment as its callback. Both captured references are null-checked before the call.
 */
package app.dashboard;

import app.alert.sheet.LoaderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedLoadTask implements Runnable {
    public final LoaderFragment loader;
    public final DashboardFragment owner;

    public DelayedLoadTask(LoaderFragment loaderFragment, DashboardFragment dashboardFragment) {
        this.loader = loaderFragment;
        this.owner = dashboardFragment;
    }

    @Override
    public final void run() {
        LoaderFragment loaderFragment = this.loader;
        DashboardFragment dashboardFragment = this.owner;
        Intrinsics.checkNotNullParameter(loaderFragment, "$loader");
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        loaderFragment.dismiss(new PreviewLauncher(dashboardFragment));
    }
}
