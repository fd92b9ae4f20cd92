package app.igen.spectrum;

import android.view.View;

import app.igen.spectrum.data.UserDataKt;

/**
 * SplashActivity's navigationRunnable: loads the saved user data (a saved login makes the status
 * UserAuthorized), then starts the pulse of the two splash images.
 */
public final class SplashStartRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        if (activity.isDestroyed) {
            return;
        }
        UserDataKt.getUserInfo().start();
        View view = activity.getCachedView(R.id.imageView_splash);
        View backView = activity.getCachedView(R.id.imageView_splash_back);
        activity.playBounceAnimation(view, backView);
    }
}
