/*
 * Scales the promo_slash view through the owner's animateScale at factor 1.0 over 200 ms. As the
 * final action it passes a PromoCirclesAnimator built from the same owner and root view, where the
 * other runnables pass a no-op.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;

public final class PromoSlashRunnable implements Runnable {

    public final ChooserAdapter owner;
    public final View view;

	public PromoSlashRunnable(ChooserAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void run() {
		ChooserAdapter owner2 = owner;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
		View promoSlash = view.findViewById(R.id.promo_slash);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(promoSlash, "view.promo_slash");
		owner2.animateScale(promoSlash, 1.f, 200, false, 1.0f, true, new PromoCirclesAnimator(owner, view));
	}
}
