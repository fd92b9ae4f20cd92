/*
 * A single shared instance fades views through each view's own property animator; the static
 * helper chooses the follow-up from a mask bit.
 */
package app.common.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Fades a view to an alpha, then runs the follow-up, if any.
 */
public final class FadeAnimator {
    public static final FadeAnimator INSTANCE = new FadeAnimator();

    private FadeAnimator() {
    }

    // mask bit 8: the follow-up was left out
    public static void animateAlphaWithDefaults(FadeAnimator animator, View view, float alpha, long duration, Function0<?> end, int mask) {
        // Mask 8 or 9 drops end, and mask 0 keeps it.
        animator.animateAlpha(view, alpha, duration, (mask & 8) != 0 ? null : end);
    }

    public void animateAlpha(View view, float alpha, long duration, final Function0<?> end) {
        // Setting the listener replaces any listener left on the view's animator, and
        // onAnimationEnd also runs after a cancel.
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.invoke();
                }
            }
        }).start();
    }
}
