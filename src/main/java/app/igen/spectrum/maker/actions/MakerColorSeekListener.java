/*
 * Reacts to the editor's hue slider. Each color change recomputes the selected color and reapplies
 * the theme. A color-alert request shows a change-color alert sheet. The result lives on the
 * activity's selectedColor field, which other listeners such as MakerFadeAnimationListener read
 * later.
 */
package app.igen.spectrum.maker.actions;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.alert.sheet.AlertFragment;
import app.igen.spectrum.views.ColorSeekBar;

import kotlin.jvm.internal.Intrinsics;
import common.util.AnimationValueHelper;

public final class MakerColorSeekListener implements ColorSeekBar.OnColorChangeListener {
    public final MakerActivity activity;

    @Override
    public void onColorChanged(int i) {
        ThemeEditorBinding b = this.activity.binding;
        if (b != null) {
            ColorSeekBar colorSeekBar = b.hueSlider;
            MakerActivity makerActivity = this.activity;
            // The new color is the hue at position i combined with the slider's current lightness,
            // so moving the slider changes hue while lightness stays fixed.
            makerActivity.selectedColor = colorSeekBar.pickColor(i, colorSeekBar.getLightness());
            MakerActivity makerActivity2 = this.activity;
            // selectedColor is stored before it is applied, so the field already matches what
            // applyThemeColor is drawing.
            MakerActivity.applyThemeColor(makerActivity2, makerActivity2.selectedColor);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void showColorAlert(int i) {
        androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
        androidx.fragment.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // The sheet is given an image value of 0 and no animation. The Apply string becomes its
        // cancel-button title, and no other buttons are passed.
        Integer image = 0;
        Boolean withAnimation = Boolean.FALSE;
        String title = this.activity.getResources().getString(R.string.alertview_color_text);
        String description = this.activity.getResources().getString(R.string.alertview_color_placeholder);
        AlertFragment.AlertType alertType = AlertFragment.AlertType.CHANGE_COLOR;
        String cancelTitle = this.activity.getResources().getString(R.string.apply);
        MakerColorSheetListener listener = new MakerColorSheetListener(this.activity);
        String name = AlertFragment.class.getName();
        // Arguments travel in a bundle so that Fragment.instantiate can attach them to the new
        // AlertFragment.
        Bundle bundle = AnimationValueHelper.bundleOf("alert_type", alertType);
        AnimationValueHelper.putImageAndTitle(image, bundle, "alert_image", "alert_title", title);
        bundle.putBoolean("alert_with_animation", withAnimation);
        bundle.putString("alert_description", description);
        bundle.putString("cancel_button_title", cancelTitle);
        bundle.putStringArray("other_button_titles", null);
        // Touching outside the sheet is allowed to cancel it.
        bundle.putBoolean("cancelable_ontouchoutside", true);
        AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(fragmentActivity, name, bundle);
        // The listener is assigned on the instance rather than carried in the bundle.
        alertFragment.listener = listener;
        // The sheet is shown only if the new fragment is still flagged dismissed and the fragment
        // manager has not saved its state, which avoids a fragment transaction after state saving.
        // isDismissed is cleared before showing, so the same instance is not shown twice.
        if (alertFragment.isDismissed && !fragmentManager.isStateSaved()) {
            alertFragment.isDismissed = false;
            AnimationValueHelper.showSheet(alertFragment, fragmentManager, "actionSheet", new Handler());
        }
    }

    public MakerColorSeekListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
