/*
 * Runs a supplied no-argument Kotlin function when an animation ends. The start, repeat and cancel
 * callbacks do nothing, so the end of the animation is the only thing that triggers onEnd.
 */
package app.igen.spectrum.login.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndAdapter implements Animator.AnimatorListener {
    public final Function0<Unit> onEnd;

    public AnimatorEndAdapter(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs on every end event the animator reports. On Android a cancelled animation also
        // reports an end, so onEnd runs after a cancel as well.
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
