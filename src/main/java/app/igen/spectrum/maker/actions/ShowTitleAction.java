/*
 * Queued as a Kotlin Function0 and returns Unit when invoked. It does what BlurDismissAction does
 * except that footerPanel's clickability is left unchanged.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued after the blur is dismissed: hides the bottom bar and brings the title back, enabled.
 */
public final class ShowTitleAction extends Lambda implements Function0 {
    public final MakerActivity activity;

    public ShowTitleAction(MakerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Unlike the pulse actions, there is no null check, so the binding must already be set
        // when this is invoked.
        ThemeEditorBinding binding = this.activity.binding;
        binding.bottomBar.setVisibility(View.INVISIBLE);
        binding.iconLeft.setAlpha(1.0f);
        binding.editTextTitleMaker.setEnabled(true);
        return Unit.INSTANCE;
    }
}
