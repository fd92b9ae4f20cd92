/*
 * Reveals the media controls in this order: it makes seekContainer fully opaque, grows
 * media_anim_top to 25 dp in 200 ms, and slides media_circle 70 dp along X in 200 ms at constant
 * speed. It clears the owner's clickLocked flag when the slide ends.
 */
package app.lists.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import app.igen.spectrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaAnimationLambda extends Lambda implements Function0 {

    public final View rootView;
    public final ChooserAdapter owner;

	public MediaAnimationLambda(View view, ChooserAdapter owner) {
		super(0);
		this.rootView = view;
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		rootView.findViewById(R.id.seekContainer).setAlpha(1.0f);
		ChooserAdapter owner2 = owner;
		View mediaAnimTop = rootView.findViewById(R.id.media_anim_top);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaAnimTop, "view.media_anim_top");
		// Converts dp to px as densityDpi / 160 times the dp value. At 320 dpi that gives 50 px of
		// height here and 140 px of translation below; the height is truncated to int.
		owner2.animateHeight(mediaAnimTop, 200, (int) (((float) owner.context.getResources().getDisplayMetrics().densityDpi / ((float) 160)) * ((float) 25)), NoOpAction2.INSTANCE);

        ChooserAdapter owner3 = owner;
        View mediaCircle = rootView.findViewById(R.id.media_circle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaCircle, "view.media_circle");
        ClearSFlagLambda clearSFlagLambda = new ClearSFlagLambda(owner);
        Objects.requireNonNull(owner3);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mediaCircle, View.TRANSLATION_X, (float) 70 * ((float) owner3.context.getResources().getDisplayMetrics().densityDpi / ((float) 160)));
        animator.setDuration((long) 200.f);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
		animator.addListener(new AnimationEndActionListenerTwo(clearSFlagLambda));

        return Unit.INSTANCE;
    }
}
