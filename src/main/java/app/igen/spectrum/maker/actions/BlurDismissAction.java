package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued after the blur is dismissed: the bottom bar goes away and the tools and title can be
 * used again.
 */
public final class BlurDismissAction extends Lambda implements Function0 {
    public final MakerActivity activity;

    public BlurDismissAction(MakerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ThemeEditorBinding binding = this.activity.binding;
        // 4 is View.INVISIBLE, so the bar keeps its layout space while hidden.
        binding.bottomBar.setVisibility(View.INVISIBLE);
        binding.iconLeft.setAlpha(1.0f);
        binding.footerPanel.setClickable(true);
        binding.editTextTitleMaker.setEnabled(true);
        return Unit.INSTANCE;
    }
}
