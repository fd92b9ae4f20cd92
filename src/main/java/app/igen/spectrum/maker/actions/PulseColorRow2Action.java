package app.igen.spectrum.maker.actions;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Second step of the maker row animation chain. sliderRow1 scales back to full size, then
 * colorRow2 scales up to 1.2, and PulseSliderRow2Action is handed to playScaleAnimation as its
 * callback.
 */
public final class PulseColorRow2Action extends Lambda implements Function0 {
	public final MakerActivity activity;
	public final long duration;
	public final long delay;

	@Override
	public Object invoke() {
		ViewCapture viewCapture = ViewCapture.INSTANCE;
		ThemeEditorBinding binding = this.activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Nothing runs when this scale ends.
		viewCapture.playScaleAnimation(binding.sliderRow1, 1.0f, duration, NoOpAction.instance);
		MakerActivity activity = this.activity;
		ThemeEditorBinding binding2 = activity.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The same duration and delay are passed on, so every step of the chain shares one timing.
		viewCapture.playScaleAnimation(binding2.colorRow2, 1.2f, delay, new PulseSliderRow2Action(activity, duration, delay));
		return Unit.INSTANCE;
	}

	public PulseColorRow2Action(MakerActivity activity, long duration, long delay) {
		super(0);
		this.activity = activity;
		this.duration	= duration;
		this.delay		= delay;
	}
}
