/*
 * Bridges a Kotlin no-argument callback to Android's Animator listener interface, and only the end
 * event does anything: it runs the stored callback.
 */
package app.lists.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndActionListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;

    public void onAnimationCancel(Animator animator) {
    }

    public EndActionListener(Function0<Unit> function0) {
        this.endAction = function0;
    }

    /**
     * Android also reports end after a cancel, so the callback runs in that case too.
     */
    public void onAnimationEnd(Animator animator) {
        this.endAction.invoke();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
