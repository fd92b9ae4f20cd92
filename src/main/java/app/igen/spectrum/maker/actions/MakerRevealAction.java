package app.igen.spectrum.maker.actions;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * First step of the row animation chain. colorRow1 scales in to 1.0, sliderRow1 scales up to 1.2,
 * and then PulseColorRow2Action continues the chain.
 */
public final class MakerRevealAction extends Lambda implements Function0 {
	public final MakerActivity activity;

	@Override
	public Object invoke() {
		ViewCapture viewCapture = ViewCapture.INSTANCE;
		ThemeEditorBinding binding = this.activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Nothing runs when this scale ends.
		viewCapture.playScaleAnimation(binding.colorRow1, 1.0f, 10L, NoOpAction.instance);
		MakerActivity activity = this.activity;
		ThemeEditorBinding binding2 = activity.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The 10 ms and 75 ms are fixed here and passed on, so they set the timing of the whole
		// chain.
		viewCapture.playScaleAnimation(binding2.sliderRow1, 1.2f, 75L, new PulseColorRow2Action(activity, 10L, 75L));
		return Unit.INSTANCE;
	}

	public MakerRevealAction(MakerActivity activity, long duration, long delay) {
		super(0);
		this.activity = activity;
	}
}
