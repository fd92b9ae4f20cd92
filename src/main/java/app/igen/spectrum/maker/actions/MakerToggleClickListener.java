/*
 * Click handler that restores the maker header. If the bottom bar is visible it posts
 * MakerShowTitleAction; then, only while footerPanel is not clickable, it fades iconLeft back in,
 * animates the title field to 1.0 and, if the bottom bar is still visible, also posts
 * MakerEnableInputAction.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerToggleClickListener implements View.OnClickListener {
	public final MakerActivity activity;

	@Override
	public final void onClick(View view) {
		EditText editText;
		MakerActivity makerActivity = this.activity;
		int flag = MakerActivity.FLAG_NONE;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		ThemeEditorBinding binding = makerActivity.binding;
		// Each binding read below is checked in turn, and an unset binding throws
		// UninitializedPropertyAccessException from the branch that found it.
		if (binding != null) {
			if (binding.bottomBar.getVisibility() == View.VISIBLE) {
				makerActivity.postAction(new MakerShowTitleAction(makerActivity));
			}
			ThemeEditorBinding binding2 = makerActivity.binding;
			if (binding2 != null) {
				// A clickable footerPanel ends the click here, after the possible
				// MakerShowTitleAction post.
				if (!binding2.footerPanel.isClickable()) {
					ThemeEditorBinding binding3 = makerActivity.binding;
					if (binding3 != null) {
						// iconLeft fades back to full opacity over 100 ms.
						binding3.iconLeft.animate().alpha(1.0f).setDuration(100L).start();
						ThemeEditorBinding binding4 = makerActivity.binding;
						if (binding4 != null) {
							editText = binding4.editTextTitleMaker;
							Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");
							makerActivity.animateEditText(editText, 1.0f);
							ThemeEditorBinding binding5 = makerActivity.binding;
							if (binding5 != null) {
								// The bottom-bar visibility is read a second time here, after the
								// first post, and this result decides whether
								// MakerEnableInputAction is posted too.
								if (binding5.bottomBar.getVisibility() == View.VISIBLE) {
									makerActivity.postAction(new MakerEnableInputAction(makerActivity));
									return;
								}
								return;
							}
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

	public MakerToggleClickListener(MakerActivity makerActivity) {
		this.activity = makerActivity;
	}
}
