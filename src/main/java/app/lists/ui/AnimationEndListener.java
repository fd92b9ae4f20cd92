/*
 * Adapts a Kotlin no-argument callback to an Android animator listener, so code can react only to
 * the end of an animation. The start, cancel and repeat events do nothing.
 */
package app.lists.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0<Unit> callback;

    public AnimationEndListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The callback's Unit result is ignored.
        this.callback.invoke();
    }
}
