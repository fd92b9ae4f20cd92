/*
 * Animator listener that calls the stored Callable when the animation ends and prints any
 * exception it throws instead of letting it propagate. CallableRevealListener attaches it to the
 * reveal that it starts.
 */
package app.alert.sheet;

import android.animation.Animator;

import java.util.concurrent.Callable;

/**
 * Runs the callable once the reveal animation ends.
 */
public class CallableAnimListener implements Animator.AnimatorListener {
    public final Callable callable;

    /**
     * The animator argument is not kept; only the callable is stored.
     */
    public CallableAnimListener(CircularRevealAnimator circularRevealAnimator, Callable callable) {
        this.callable = callable;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            this.callable.call();
        } catch (Exception e) {
            // The exception stops here, so it never reaches the animation framework; the
            // callable's return value is discarded.
            e.printStackTrace();
        }
    }
}
