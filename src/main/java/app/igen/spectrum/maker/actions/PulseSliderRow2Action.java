/*
 * Runs as a Kotlin Function0 queued as the completion of PulseColorRow2Action's colorRow2
 * overshoot. colorRow2 settles to 1.0 with no follow-up. sliderRow2's overshoot to 1.2 carries
 * PulseSliderRow3Action, built from the same two timing values, as its completion. The binding is
 * read before each animation. If it is null at either read, Kotlin's uninitialized-property
 * exception is thrown before the remaining animation starts.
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
 * Third step of the row scale chain: colorRow2 settles to 1.0, and sliderRow2 goes to 1.2.
 */
public final class PulseSliderRow2Action extends Lambda implements Function0 {
    public final MakerActivity activity;
    /**
     * Third argument to playScaleAnimation for the settle back to 1.0.
     */
    public final long delayIn;
    /**
     * Third argument for the overshoot to 1.2, passed on unchanged to the next step.
     */
    public final long delayOut;

    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.INSTANCE;
        ThemeEditorBinding b = this.activity.binding;
        if (b != null) {
            viewCapture.playScaleAnimation(b.colorRow2, 1.0f, this.delayIn, NoOpAction.instance);
            MakerActivity makerActivity = this.activity;
            ThemeEditorBinding b2 = makerActivity.binding;
            if (b2 != null) {
                LinearLayout linearLayout = b2.sliderRow2;
                long j = this.delayOut;
                // delayOut is passed along unchanged, so every overshoot to 1.2 in the chain uses
                // the same timing.
                viewCapture.playScaleAnimation(linearLayout, 1.2f, j, new PulseSliderRow3Action(makerActivity, this.delayIn, j));
                return Unit.INSTANCE;
            }
            // Reached only when the binding is null at the second read, after colorRow2's
            // animation has already started.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * j is delayIn and j2 is delayOut. PulseColorRow2Action passes (duration, delay) in that
     * order.
     */
    public PulseSliderRow2Action(MakerActivity makerActivity, long j, long j2) {
        super(0);
        this.activity = makerActivity;
        this.delayIn = j;
        this.delayOut = j2;
    }
}
