/*
 * Click handler that resets the title field in the maker editor and closes whichever bar is open.
 * The bottom-bar and top-bar checks are independent, so when both bars are visible both branches
 * run.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerEditClickListener implements View.OnClickListener {
	public final MakerActivity activity;

	@Override
	public final void onClick(View view) {
		EditText editText;
		MakerActivity makerActivity = this.activity;
		int flag = MakerActivity.FLAG_NONE;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		ThemeEditorBinding binding = makerActivity.binding;
		// An unset binding throws UninitializedPropertyAccessException here and at each later
		// check, so the listener must not fire before the activity has its binding.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		if (binding.bottomBar.getVisibility() == View.VISIBLE) {
			ThemeEditorBinding binding2 = makerActivity.binding;
			if (binding2 != null) {

				editText = binding2.editTextTitleMaker;
				Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");

				// This branch animates the title field to 1.0 and posts NoOpAction; the bottom bar
				// itself is not hidden here.
				makerActivity.animateEditText(editText, 1.0f);
				makerActivity.postAction(NoOpAction.instance);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		ThemeEditorBinding binding3 = makerActivity.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		if (binding3.topBar.getVisibility() == View.VISIBLE) {
			ThemeEditorBinding binding4 = makerActivity.binding;
			if (binding4 != null) {
				editText = binding4.editTextTitleMaker;
				Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");
				makerActivity.animateEditText(editText, 1.0f);
				// The top-bar branch animates the field again before hideTopBar, so with both bars
				// visible animateEditText is called twice.
				makerActivity.hideTopBar();
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public MakerEditClickListener(MakerActivity makerActivity) {
		this.activity = makerActivity;
	}
}
