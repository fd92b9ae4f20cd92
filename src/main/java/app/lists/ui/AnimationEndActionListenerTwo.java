/*
 * Wraps a Kotlin no-argument function as an Animator listener. Only the end notification does
 * anything; the start, repeat and cancel hooks are empty.
 */
package app.lists.ui;

import android.animation.Animator;

public final class AnimationEndActionListenerTwo implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndActionListenerTwo(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animation still reaches here, because Animator.cancel reports onAnimationEnd
        // after onAnimationCancel, so the callback runs either way.
        this.callback.invoke();
    }
}
