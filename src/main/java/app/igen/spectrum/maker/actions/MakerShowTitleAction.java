/*
 * Kotlin zero-argument function object that restores the title area. It hides the bottom bar,
 * makes the left icon fully opaque and animates the title EditText through
 * MakerActivity.animateEditText with 1.0, then returns Unit. Each step re-reads the binding and
 * throws the uninitialized-property exception if it is null.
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

public final class MakerShowTitleAction extends Lambda implements Function0 {
    public final MakerActivity activity;

    public MakerShowTitleAction(MakerActivity makerActivity) {
        super(0);
        this.activity = makerActivity;
    }

    @Override // Function0
    public Object invoke() {
        ThemeEditorBinding themeEditorBinding = this.activity.binding;
        if (themeEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
        themeEditorBinding.bottomBar.setVisibility(View.INVISIBLE);
        ThemeEditorBinding themeEditorBinding2 = this.activity.binding;
        if (themeEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        themeEditorBinding2.iconLeft.setAlpha(1.0f);
        MakerActivity makerActivity = this.activity;
        ThemeEditorBinding themeEditorBinding3 = makerActivity.binding;
        if (themeEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = themeEditorBinding3.editTextTitleMaker;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");
        // Unlike MakerEnableInputAction, this does not re-enable the EditText or the footer panel;
        // it changes only how the title area looks.
        makerActivity.animateEditText(editText, 1.0f);
        return Unit.INSTANCE;
    }
}
