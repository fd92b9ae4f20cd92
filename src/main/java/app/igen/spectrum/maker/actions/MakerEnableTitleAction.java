/*
 * Kotlin Function0 callback that makes the maker title editable: it animates editTextTitleMaker to
 * 1.0, hides the bottom bar and enables the field, then returns Unit.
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

public final class MakerEnableTitleAction extends Lambda implements Function0 {
	public final MakerActivity activity;

	@Override
	public Object invoke() {
		MakerActivity makerActivity = this.activity;
		ThemeEditorBinding binding = makerActivity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		EditText editText = binding.editTextTitleMaker;
		Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");

		makerActivity.animateEditText(editText, 1.0f);
		ThemeEditorBinding binding2 = this.activity.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// INVISIBLE keeps the bar's layout space, so neighbouring views do not shift when it
		// disappears.
		binding2.bottomBar.setVisibility(View.INVISIBLE);
		ThemeEditorBinding binding3 = this.activity.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The field is enabled only after the bar is hidden; each binding read throws if the
		// activity's binding is unset.
		binding3.editTextTitleMaker.setEnabled(true);
		return Unit.INSTANCE;
	}

	public MakerEnableTitleAction(MakerActivity makerActivity) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.activity = makerActivity;
	}
}
