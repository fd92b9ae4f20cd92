/*
 * Applies a hex color typed into the color sheet's pin input as the maker's theme color. Only the
 * bottom button acts; other buttons and dismissal are ignored. The parsed color is stored in
 * MakerActivity.themeColor first. The alpha slider, the hue slider and applyThemeColor then all
 * read that field.
 */
package app.igen.spectrum.maker.actions;

import android.graphics.Color;

import app.alert.sheet.AlertFragment;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerColorSheetListener implements AlertFragment.AlertListener {
    public final MakerActivity activity;

    @Override
    public void onDismiss(AlertFragment alertFragment, boolean z) {
    }

    @Override
    public void onOtherButtonClick(AlertFragment alertFragment, int i) {
    }

    public MakerColorSheetListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public void onBottomClick(AlertFragment alertFragment) {
        Intrinsics.checkNotNullParameter(alertFragment, "actionSheet");
        // The hash is prepended to the entered digits, so "FF8800" becomes "#FF8800".
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        this.activity.themeColor = Color.parseColor(Intrinsics.stringPlus("#", alertFragment.pinInput.getEnterColor()));
        MakerActivity makerActivity = this.activity;
        ThemeEditorBinding themeEditorBinding = makerActivity.binding;
        // A null binding throws the Kotlin uninitialized-property exception rather than skipping.
        // The binding is re-read before the hue slider is updated.
        if (themeEditorBinding != null) {
            themeEditorBinding.alphaSlider.setColor(makerActivity.themeColor);
            MakerActivity makerActivity2 = this.activity;
            ThemeEditorBinding themeEditorBinding2 = makerActivity2.binding;
            if (themeEditorBinding2 != null) {
                themeEditorBinding2.hueSlider.setColor(makerActivity2.themeColor);
                MakerActivity makerActivity3 = this.activity;
                MakerActivity.applyThemeColor(makerActivity3, makerActivity3.themeColor);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
