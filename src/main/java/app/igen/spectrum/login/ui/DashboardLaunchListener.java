/*
 * Opens the dashboard container with a signin_key extra set to true when a dynamic animation ends,
 * whether or not it was canceled, and closes the login activity with no transition.
 */
package app.igen.spectrum.login.ui;

import android.content.Intent;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.login.LoginActivity;

public final class DashboardLaunchListener implements DynamicAnimation.OnAnimationEndListener {
    public final LoginActivity loginActivity;

    public DashboardLaunchListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        LoginActivity activity = this.loginActivity;
        Intent intent = new Intent(activity.getApplicationContext(), DashboardContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("signin_key", true);
        activity.startActivity(intent);
        // Zero enter and exit animations together with FLAG_ACTIVITY_NO_ANIMATION make the screen
        // swap without a visible transition, and finish closes the login screen.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
