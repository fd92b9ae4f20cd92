/*
 * Layout listener added by the three-argument CircularRevealAnimator constructor. On the first
 * layout pass it grows a 500 ms circular reveal from the stored point to 1.1 times the view's
 * larger side, shows the view and starts the animation. It then removes itself, so later passes do
 * nothing.
 */
package app.alert.sheet;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

/**
 * Starts the circular reveal once the view has been laid out, then stops listening for layouts.
 */
public class CircularRevealStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CircularRevealAnimator revealAnimator;

    public CircularRevealStarter(CircularRevealAnimator circularRevealAnimator) {
        this.revealAnimator = circularRevealAnimator;
    }

    @Override
    public void onGlobalLayout() {
        CircularRevealAnimator circularRevealAnimator = this.revealAnimator;
        int revealX = circularRevealAnimator.revealX;
        int revealY = circularRevealAnimator.revealY;
        // For a 720 by 1280 view the final radius is 1280 × 1.1 = 1408.
        float finalRadius = (float) (((double) Math.max(circularRevealAnimator.view.getWidth(), circularRevealAnimator.view.getHeight())) * 1.1d);
        Animator anim = ViewAnimationUtils.createCircularReveal(circularRevealAnimator.view, revealX, revealY, 0.0f, finalRadius);
        anim.setDuration(500);
        circularRevealAnimator.view.setVisibility(View.VISIBLE);
        anim.start();
        // Unregistering here keeps every later layout pass from restarting the reveal.
        this.revealAnimator.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
