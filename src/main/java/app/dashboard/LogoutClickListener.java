/*
 * Logs the user out on click. It clears the shared user session and the stored app list, starts
 * the login screen, and then finishes the hosting activity so the dashboard leaves the back stack.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements View.OnClickListener {
    public final MenuFragment owner;

    public LogoutClickListener(MenuFragment menuFragment) {
        this.owner = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.owner;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        UserData.Companion.getSharedData().logout();
        AppList.Companion.getSharedData().clearAllApps(menuFragment.context);
        menuFragment.startActivity(new Intent(menuFragment.context, LoginActivity.class));
        Activity activity = menuFragment.getActivity();
        // The fragment may already be detached, and then there is no activity to finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
