/*
 * Kotlin zero-argument function object that hides the bottom bar, makes the footer panel clickable
 * and re-enables the title EditText, then returns Unit. It throws the uninitialized-property
 * exception when the activity's binding is null.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakerEnableInputAction extends Lambda implements Function0 {
    public final MakerActivity activity;

    public MakerEnableInputAction(MakerActivity makerActivity) {
        super(0);
        this.activity = makerActivity;
    }

    @Override // Function0
    public Object invoke() {
        ThemeEditorBinding themeEditorBinding = this.activity.binding;
        if (themeEditorBinding != null) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the neighbouring
            // views do not move.
            themeEditorBinding.bottomBar.setVisibility(View.INVISIBLE);
            themeEditorBinding.footerPanel.setClickable(true);
            themeEditorBinding.editTextTitleMaker.setEnabled(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
