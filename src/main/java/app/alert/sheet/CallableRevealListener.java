/*
 * One-shot layout listener registered by the four-argument CircularRevealAnimator constructor. On
 * the first layout pass it unregisters itself, then builds a 500 ms circular reveal from the
 * stored point out to just past the view's larger side. It makes the view visible and starts the
 * animation, and CallableAnimListener runs the callable when the animation ends.
 */
package app.alert.sheet;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

import java.util.concurrent.Callable;

/**
 * Starts the circular reveal once the view has been laid out and runs the callable when it ends.
 */
public class CallableRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CircularRevealAnimator revealAnimator;
    public final Callable callable;

    public CallableRevealListener(CircularRevealAnimator circularRevealAnimator, Callable callable) {
        this.revealAnimator = circularRevealAnimator;
        this.callable = callable;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from starting another reveal.
        this.revealAnimator.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CircularRevealAnimator circularRevealAnimator = this.revealAnimator;
        int revealX = circularRevealAnimator.revealX;
        int revealY = circularRevealAnimator.revealY;
        Callable callable = this.callable;
        // The radius is 1.1 times the larger dimension; for example, a 1080 by 1920 view gives
        // 1920 × 1.1 = 2112.
        float finalRadius = (float) (((double) Math.max(circularRevealAnimator.view.getWidth(), circularRevealAnimator.view.getHeight())) * 1.1d);
        Animator anim = ViewAnimationUtils.createCircularReveal(circularRevealAnimator.view, revealX, revealY, 0.0f, finalRadius);
        anim.setDuration(500);
        anim.addListener(new CallableAnimListener(circularRevealAnimator, callable));
        // The view is made visible only here, so it stays hidden until the reveal begins.
        circularRevealAnimator.view.setVisibility(View.VISIBLE);
        anim.start();
    }
}
