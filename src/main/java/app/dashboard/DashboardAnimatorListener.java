/*
 * Ties one cell's entrance animation to the dashboard grid: when the set starts it turns off
 * vertical scrolling on the fragment's layout manager, and when it ends it runs the supplied
 * completion callback. Cancel and repeat events are ignored.
 */
package app.dashboard;

import android.animation.Animator;

import app.igen.spectrum.adapters.CustomGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardAnimatorListener implements Animator.AnimatorListener {
    public final Function0<Unit> onComplete;
    public final DashboardFragment fragment;

    public DashboardAnimatorListener(Function0<Unit> function0, DashboardFragment dashboardFragment) {
        this.onComplete = function0;
        this.fragment = dashboardFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        CustomGridLayoutManager customGridLayoutManager = this.fragment.layoutManager;
        // The layout manager may not be created yet, so a null manager is skipped instead of
        // failing the animation.
        if (customGridLayoutManager != null) {
            customGridLayoutManager.verticalScrollEnabled = false;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.onComplete.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
