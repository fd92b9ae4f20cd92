/*
 * Deferred action that clears focus in the dashboard window, then opens MakerActivity through the
 * fragment's circular reveal, starting from the given view. The fragment's context must be a
 * DashboardContainerActivity, or the cast throws.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchMakerRunnable implements Runnable {
    public final View view;
    public final DashboardFragment host;

    public LaunchMakerRunnable(DashboardFragment dashboardFragment, View view) {
        this.host = dashboardFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.host;
        View view = this.view;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        ((DashboardContainerActivity) dashboardFragment.context).getWindow().getDecorView().clearFocus();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        dashboardFragment.startCircularReveal(view, new Intent(dashboardFragment.getContext(), MakerActivity.class));
    }
}
