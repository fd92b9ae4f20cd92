/*
 * When its animation ends, schedules a BackViewRunnable 110 ms later on the main thread, then
 * hides the primary view and restores the secondary view's scale. A cancel logs the event and only
 * restores the secondary view.
 */
package app.lists.ui;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

import java.util.Objects;

public final class ScaleDownAnimatorListener implements Animator.AnimatorListener {

    public final MenuAdapter owner;
    public final View primaryView;
    public final View secondaryView;

	public ScaleDownAnimatorListener(MenuAdapter owner, View primaryView, View secondaryView) {
		this.owner = owner;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

		Log.e("Cancel", "Scale up Icon Cancel");
		owner.resetScale(secondaryView);
	}

	@Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

        MenuAdapter owner2 = owner;
		View secondary = secondaryView;
		View primary = primaryView;
		// The runnable takes the views in swapped order, secondary first. It is stored in the
		// owner's shared pendingAction, which IconAnimationListener also writes, before being
		// posted.
		BackViewRunnable backViewRunnable = new BackViewRunnable(owner2, secondary, primary);
		Objects.requireNonNull(owner2);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backViewRunnable, "<set-?>");

        owner2.pendingAction = backViewRunnable;
		android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
		handler.postDelayed(owner.pendingAction, 110);
		// Leaves the primary view at 70% scale and fully transparent, so it stays hidden until
		// something restores it.
		primaryView.setScaleX(0.7f);
		primaryView.setScaleY(0.7f);
		primaryView.setAlpha(0.f);
		owner.resetScale(secondaryView);
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
	}

	@Override
	public void onAnimationStart(Animator animator) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
	}
}
