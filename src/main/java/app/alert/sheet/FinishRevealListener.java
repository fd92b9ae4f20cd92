package app.alert.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view and finishes the activity without a transition once the animation ends.
 */
public class FinishRevealListener extends AnimatorListenerAdapter {
    public final CircularRevealAnimator revealAnimator;

    public FinishRevealListener(CircularRevealAnimator circularRevealAnimator) {
        this.revealAnimator = circularRevealAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Set invisible (4) so the view does not reappear once the shrinking reveal ends.
        this.revealAnimator.view.setVisibility(View.INVISIBLE);
        this.revealAnimator.activity.finish();
        // Zero animation ids suppress the default exit transition, so only the reveal is seen.
        this.revealAnimator.activity.overridePendingTransition(0, 0);
    }
}
