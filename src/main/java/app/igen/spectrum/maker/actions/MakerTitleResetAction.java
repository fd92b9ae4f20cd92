/*
 * Function0 callback that returns the maker header to its idle look: it hides the bottom bar,
 * restores iconLeft to full opacity and animates the title field to 1.0, returning Unit.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakerTitleResetAction extends Lambda implements Function0 {
	public final MakerActivity activity;

	@Override
	public Object invoke() {
		// Each binding read throws UninitializedPropertyAccessException if the activity has not
		// set its binding.
		ThemeEditorBinding binding = this.activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// INVISIBLE keeps the bar's space in the layout, so hiding it does not move the views
		// around it.
		binding.bottomBar.setVisibility(View.INVISIBLE);
		ThemeEditorBinding binding2 = this.activity.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The alpha is set at once with no animation, unlike the 100 ms fade in
		// MakerToggleClickListener.
		binding2.iconLeft.setAlpha(1.0f);
		MakerActivity activity = this.activity;
		ThemeEditorBinding binding3 = activity.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		EditText editText = binding3.editTextTitleMaker;
		Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");
		activity.animateEditText(editText, 1.0f);
		return Unit.INSTANCE;
	}

	public MakerTitleResetAction(MakerActivity activity) {
		super(0);
		this.activity = activity;
	}
}
