/*
 * Adapts a Kotlin no-argument callback to an Android animator listener: the callback runs each
 * time an animation ends, and start, repeat and cancel events do nothing. Animator also calls
 * onAnimationEnd after onAnimationCancel, so a cancelled animation runs it too.
 */
package app.action;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
