/*
 * Chains icon animations for a menu adapter. When an animation finishes, it schedules a
 * ScaleAnimationStarter for the same two views 110 ms later on the main thread; a cancelled
 * animation only resets the primary view's scale.
 */
package app.lists.ui;

import android.animation.Animator;
import android.view.View;

import java.util.Objects;

public final class IconAnimationListener implements Animator.AnimatorListener {

    public final MenuAdapter owner;
    public final View primaryView;

    public final View secondaryView;

	public IconAnimationListener(MenuAdapter owner, View primaryView, View secondaryView) {
		this.owner = owner;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

		owner.resetScale(primaryView);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

		MenuAdapter owner2 = owner;
		View primary = primaryView;
		View secondary = secondaryView;
		ScaleAnimationStarter scaleAnimationStarter = new ScaleAnimationStarter(owner2, primary, secondary);
		Objects.requireNonNull(owner2);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleAnimationStarter, "<set-?>");

        // The runnable is stored in the owner's shared pendingAction, the same field
        // ScaleDownAnimatorListener writes, so the owner holds whichever step was scheduled last.
        // The post reads that field back and so gets the object just stored.
        owner2.pendingAction = scaleAnimationStarter;
		android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
		handler.postDelayed(owner.pendingAction, 110);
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
