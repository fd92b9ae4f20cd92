/*
 * Animator listener that runs endAction when an animation ends. On start, and after endAction
 * runs, it only checks that activity is not null and throws NullPointerException if it is.
 * Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation also runs
 * endAction.
 */
package app.action;

import android.animation.Animator;

import app.igen.spectrum.templates.TemplateSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class TemplateAnimationListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;
    public final TemplateSelectionActivity activity;

    public TemplateAnimationListener(Function0<Unit> endAction, TemplateSelectionActivity activity) {
        this.endAction = endAction;
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.endAction.invoke();
        Objects.requireNonNull(this.activity);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.activity);
    }
}
