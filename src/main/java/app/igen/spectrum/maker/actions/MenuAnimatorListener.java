/*
 * Animator listener for the menu maker screen that triggers the activity's back navigation when
 * the animation ends. The start, repeat and cancel callbacks only null-check their argument.
 */
package app.igen.spectrum.maker.actions;

import android.animation.Animator;

import app.igen.spectrum.maker.MenuMakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAnimatorListener implements Animator.AnimatorListener {
    public final MenuMakerActivity activity;

    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public MenuAnimatorListener(MenuMakerActivity menuMakerActivity) {
        this.activity = menuMakerActivity;
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Going through the OnBackPressedDispatcher lets any registered back callbacks handle the
        // event first. Because a cancelled Animator also reports end, a cancel leads to back
        // navigation as well.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
