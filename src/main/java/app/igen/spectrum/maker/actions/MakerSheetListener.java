/*
 * Handles the maker's two-option action sheet. Index 0 makes the title EditText editable and
 * focuses it with the keyboard shown. Index 1 opens the image cropper at a 2:1 ratio, started
 * against MakerActivity so the crop result returns there. Bottom-button and dismiss callbacks do
 * nothing, and indexes other than 0 and 1 are ignored.
 */
package app.igen.spectrum.maker.actions;

import android.widget.EditText;

import app.igen.spectrum.R;
import app.alert.sheet.AlertFragment;
import app.dashboard.UiUtils;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;


public final class MakerSheetListener implements AlertFragment.AlertListener {
    public final MakerActivity activity;

    @Override
    public void onBottomClick(AlertFragment alertFragment) {
    }

    @Override
    public void onDismiss(AlertFragment alertFragment, boolean z) {
    }

    public MakerSheetListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public void onOtherButtonClick(AlertFragment alertFragment, int i) {
        if (i == 0) {
            ThemeEditorBinding themeEditorBinding = this.activity.binding;
            if (themeEditorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The field is enabled before focus is requested, because a disabled EditText takes
            // neither focus nor input.
            themeEditorBinding.editTextTitleMaker.setEnabled(true);
            ThemeEditorBinding themeEditorBinding2 = this.activity.binding;
            if (themeEditorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            themeEditorBinding2.editTextTitleMaker.requestFocus();
            ThemeEditorBinding themeEditorBinding3 = this.activity.binding;
            if (themeEditorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The EditText is null-checked before being handed to UiUtils, which focuses it and
            // raises the keyboard.
            EditText editText = themeEditorBinding3.editTextTitleMaker;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextTitleMaker");
            UiUtils.requestFocusAndShowKeyboard(editText);
        } else if (i == 1) {
            CropImage.ActivityBuilder builder = CropImage.activity();
            builder.setActivityTitle(this.activity.getString(R.string.select));
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.setCropShape(CropImageView.CropShape.RECTANGLE);
            // A width-to-height ratio of 2:1 gives a wide crop, for example 1200 by 600 pixels. No
            // max zoom is set here, so the library's default applies.
            builder.setAspectRatio(2, 1);
            builder.setCropMenuCropButtonTitle(this.activity.getString(R.string.done));
            builder.start(this.activity);
        }
    }
}
