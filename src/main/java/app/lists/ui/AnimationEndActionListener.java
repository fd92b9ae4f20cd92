/*
 * Adapts a Kotlin no-argument function to Android's Animator listener. The function runs when an
 * animation ends; the start, repeat and cancel notifications are ignored.
 */
package app.lists.ui;

import android.animation.Animator;

public final class AnimationEndActionListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndActionListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so the callback still runs
        // when the animation is cancelled.
        this.callback.invoke();
    }
}
