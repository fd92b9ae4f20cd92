/*
 * A no-argument function that animates the editor's third slider row back to full size. X and Y
 * scale run together to 1.0 over the stored duration with a linear interpolator. It returns Unit
 * as soon as the animation is started, not when it ends, and the end listener carries a no-op
 * completion.
 */
package app.igen.spectrum.maker.actions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.alert.sheet.AnimatorEndActionAlt;
import app.alert.sheet.NoOpFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakerScaleAnimationAction extends Lambda implements Function0 {
    public final MakerActivity activity;
    public final long duration;

    public Object invoke() {
        ThemeEditorBinding b = this.activity.binding;
        if (b != null) {
            LinearLayout linearLayout = b.sliderRow3;
            long j = this.duration;
            NoOpFunction0 completion = NoOpFunction0.INSTANCE;
            Intrinsics.checkNotNullParameter((Object) completion, "completion");
            AnimatorSet animatorSet = new AnimatorSet();
            // Only an end value is given, so each animator starts from the row's current scale.
            // For example, a row at 0.8 grows to 1.0, while a row already at 1.0 shows no change.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(linearLayout, View.SCALE_X, new float[]{1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(linearLayout, View.SCALE_Y, new float[]{1.0f});
            // The duration is in milliseconds as passed to the constructor, and a duration of 0
            // makes the change immediate.
            ofFloat.setDuration(j);
            ofFloat2.setDuration(j);
            animatorSet.playTogether(ofFloat, ofFloat2);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorEndActionAlt(completion));
            animatorSet.start();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public MakerScaleAnimationAction(MakerActivity makerActivity, long j) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.activity = makerActivity;
        this.duration = j;
    }
}
