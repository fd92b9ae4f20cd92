/*
 * Chains a follow-up step after an animation ends. When animate is set, it calls
 * owner.animateScale on the same view and distance and hands onEnd on to that call; otherwise
 * onEnd runs at once. The start, repeat and cancel callbacks do nothing.
 */
package app.lists.ui;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener3 implements Animator.AnimatorListener {
    public final boolean animate;
    public final ChooserAdapter owner;
    public final View view;
    public final float distance;
    public final Function0<Unit> onEnd;

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.animate) {
            // onEnd is passed into this call rather than invoked here, so animateScale decides
            // whether and when it runs.
            this.owner.animateScale(this.view, this.distance, 40L, false, 1.0f, false, this.onEnd);
        } else {
            this.onEnd.invoke();
        }

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    public AnimationEndListener3(boolean animate, ChooserAdapter owner, View view, float distance, Function0<Unit> onEnd) {
        this.animate = animate;
        this.owner = owner;
        this.view = view;
        this.distance = distance;
        this.onEnd = onEnd;
    }
}
