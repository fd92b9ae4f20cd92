/*
 * Runs after MakerHideTask's slide ends. It paints the header with a darkened theme color and the
 * color background with the plain theme color. It then fades the reveal overlay in over 200 ms,
 * with RevealEndAction.INSTANCE as the end action. Both colors are read from
 * MakerActivity.themeColor at run time.
 */
package app.igen.spectrum.maker.actions;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerRevealTask implements Runnable {

    public final MakerActivity activity;

    public MakerRevealTask(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public final void run() {
        MakerActivity makerActivity = this.activity;
        ThemeEditorBinding themeEditorBinding = makerActivity.binding;
        if (themeEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup headerContainer = themeEditorBinding.headerContainer;
        // Worked example: for 0xFF8040C8, red 128 becomes 89, green 64 becomes 44 and blue 200
        // becomes 140, with alpha 255 kept. For channels 0 to 255, Math.max with 0 never changes
        // the result.
        int color = makerActivity.themeColor;
        // Header uses the theme color darkened to 70%
        headerContainer.setBackgroundColor(Color.argb(Color.alpha(color), Math.max((int) (Color.red(color) * 0.7F), 0),
                Math.max((int) (Color.green(color) * 0.7F), 0), Math.max((int) (Color.blue(color) * 0.7F), 0)));
        ThemeEditorBinding themeEditorBinding2 = makerActivity.binding;
        if (themeEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        themeEditorBinding2.colorBackground.setBackgroundColor(makerActivity.themeColor);
        ThemeEditorBinding themeEditorBinding3 = makerActivity.binding;
        if (themeEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The overlay is made visible first so that its alpha animation toward 1.0 can be seen.
        // The fade starts from whatever alpha the view currently holds.
        themeEditorBinding3.revealOverlay.setVisibility(View.VISIBLE);
        ThemeEditorBinding themeEditorBinding4 = makerActivity.binding;
        if (themeEditorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        themeEditorBinding4.revealOverlay.animate().alpha(1.0F).setDuration(200L).withEndAction(RevealEndAction.INSTANCE);
    }
}
