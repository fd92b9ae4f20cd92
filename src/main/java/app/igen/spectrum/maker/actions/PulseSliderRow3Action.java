/*
 * The last overshoot of the row chain. sliderRow2 settles to 1.0 with no follow-up, while
 * sliderRow3 scales to 1.2 and completes into MakerScaleAnimationAction. Only delayIn is handed to
 * that action, so delayOut is last used here. Like the earlier steps, it reads the binding before
 * each animation and throws Kotlin's uninitialized-property exception if it is null.
 */
package app.igen.spectrum.maker.actions;

import android.widget.LinearLayout;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.alert.sheet.ViewCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fourth step of the row scale chain. sliderRow2 gets target 1.0 with delayIn, and sliderRow3 gets
 * 1.2 with delayOut.
 */
public final class PulseSliderRow3Action extends Lambda implements Function0 {
    public final MakerActivity activity;
    /**
     * Third argument to playScaleAnimation for sliderRow2's settle, and the value
     * MakerScaleAnimationAction receives.
     */
    public final long delayIn;
    /**
     * Third argument for sliderRow3's overshoot to 1.2.
     */
    public final long delayOut;

    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.INSTANCE;
        ThemeEditorBinding b = this.activity.binding;
        if (b != null) {
            viewCapture.playScaleAnimation(b.sliderRow2, 1.0f, this.delayIn, NoOpAction.instance);
            MakerActivity makerActivity = this.activity;
            ThemeEditorBinding b2 = makerActivity.binding;
            if (b2 != null) {
                LinearLayout linearLayout = b2.sliderRow3;
                long j = this.delayOut;
                // The completion passes delayIn as the duration that MakerScaleAnimationAction
                // uses to bring sliderRow3 back to 1.0.
                viewCapture.playScaleAnimation(linearLayout, 1.2f, j, new MakerScaleAnimationAction(makerActivity, this.delayIn));
                return Unit.INSTANCE;
            }
            // Reached only when the binding is null at the second read, after sliderRow2's
            // animation has already started.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Arguments arrive as (delayIn, delayOut), the order PulseSliderRow2Action passes them in.
     */
    public PulseSliderRow3Action(MakerActivity makerActivity, long j, long j2) {
        super(0);
        this.activity = makerActivity;
        this.delayIn = j;
        this.delayOut = j2;
    }
}
