package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

/**
 * Runs when the bottom bar has slid away after the controls were hidden: the bar is hidden and put
 * back in place for the next time it opens.
 */
public final class CellPostRunnable implements Runnable {
    public final MakerActivity activity;

    public CellPostRunnable(MakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThemeEditorBinding binding = this.activity.binding;
        // 4 is View.INVISIBLE.
        binding.bottomBar.setVisibility(View.INVISIBLE);
        binding.bottomBar.setTranslationY(0.0f);
    }
}
