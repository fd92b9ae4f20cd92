/*
 * Adapts a Kotlin callback to Animator.AnimatorListener: it runs the callback when an animation
 * ends and ignores start, repeat and cancel events.
 */
package app.ui.choose;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final Function0<Unit> onEnd;

    public AnimatorEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * A cancelled Animator still reports onAnimationEnd afterwards, so onEnd also runs after a
     * cancel.
     */
    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {}

}
