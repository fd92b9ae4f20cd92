/*
 * Opens the system share chooser with a plain-text message that embeds the URL of the app at the
 * fragment's current position.
 */
package app.dashboard;

import android.content.Intent;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserApps;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppRunnable implements Runnable {
    public final DashboardFragment owner;

    public ShareAppRunnable(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.owner;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // currentPosition must point at an existing app; a null lookup fails the not-null check
        // before any intent is built.
        UserApps userApps = AppList.Companion.getSharedData().getApp(dashboardFragment.currentPosition);
        Intrinsics.checkNotNull(userApps);
        String shareText = "Check out my new app I just created with Spectrum! " + userApps.getAppURL()
                + " You can create an app too with https://appbuilder.example/download";
        // It uses the standard send action with subject and text extras, so any app that accepts
        // plain text can appear in the chooser.
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.SUBJECT", "Share Application");
        sharingIntent.putExtra("android.intent.extra.TEXT", shareText);
        dashboardFragment.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
