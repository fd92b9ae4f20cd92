/*
 * Runs a 200 ms scale animation on the more_circle_2 view through the owner's animateScale, with
 * factor 1.2 and a no-op final action argument. Null checks on the owner and the view fail fast
 * before the animation starts.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;

public final class MoreCircleRunnable implements Runnable {

    public final ChooserAdapter owner;
    public final View view;

	public MoreCircleRunnable(ChooserAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void run() {
		ChooserAdapter owner2 = owner;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
		View moreCircle = view.findViewById(R.id.more_circle_2);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moreCircle, "view.more_circle_2");
		owner2.animateScale(moreCircle, 1.2f, 200, true, 1.f, false, NoOpAction2.INSTANCE);
	}
}
