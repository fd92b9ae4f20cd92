/*
 * Adapts a Kotlin no-argument function to an Animator listener that runs it whenever the animation
 * ends and ignores every other event.
 */
package app.alert.sheet;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the provided action when the animation ends.
 */
public final class AnimatorEndActionAlt implements Animator.AnimatorListener {
    /**
     * Must not be null, since it is invoked with no check.
     */
    public final Function0<Unit> action;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimatorEndActionAlt(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancel is also followed by onAnimationEnd, so the action runs in that case too.
        this.action.invoke();
    }
}
