/*
 * Adapts a Kotlin no-argument function to Animator.AnimatorListener. Only the end event runs the
 * callback; the start, repeat and cancel events are ignored.
 */
package app.lists.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener2 implements Animator.AnimatorListener {
    public final Function0<Unit> callback;

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Animator.cancel also delivers onAnimationEnd, so a cancelled animation still runs the
     * callback.
     */
    public void onAnimationEnd(Animator animator) {
        this.callback.invoke();
    }

    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndListener2(Function0<Unit> callback) {
        this.callback = callback;
    }
}
