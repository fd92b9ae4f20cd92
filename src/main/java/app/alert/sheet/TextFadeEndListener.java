/*
 * Hands the AnimatedTextView's current text to its text listener once an animation ends; start,
 * repeat and cancel do nothing, though Android still calls onAnimationEnd after a cancel.
 */
package app.alert.sheet;

import android.animation.Animator;

public class TextFadeEndListener implements Animator.AnimatorListener {
    public final AnimatedTextView target;

    public TextFadeEndListener(AnimatedTextView view) {
        this.target = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        AnimatedTextView view = this.target;
        // textListener is read without a null check, so it must be set before the animation ends.
        view.textListener.onTextAnimated(view.getText());
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
