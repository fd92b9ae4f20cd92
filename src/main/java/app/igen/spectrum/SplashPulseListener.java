package app.igen.spectrum;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs when one pulse (front view shrinking, back view growing and fading) ends. Each pulse uses
 * up one of splashState; when none is left the next bounce ends in the exit animation.
 */
public final class SplashPulseListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;
    public final View view;
    public final View backView;

    public SplashPulseListener(SplashActivity activity, View view, View backView) {
        this.activity = activity;
        this.view = view;
        this.backView = backView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashActivity activity = this.activity;
        if (activity.isDestroyed) {
            return;
        }
        activity.splashState--;
        if (activity.splashState <= 0) {
            activity.scaleUpOnEnd = true;
        }
        // The back view starts each bounce fully visible again.
        backView.setAlpha(0.4f);
        activity.playBounceAnimation(view, backView);
    }
}
