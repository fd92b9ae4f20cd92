/*
 * Reacts to the background action sheet's buttons. The bottom button, or a dismissal reported with
 * a true flag, closes the sheet through the activity. Any other button opens the image cropper in
 * a portrait frame. The cropper is started against the activity, so its crop result comes back to
 * that activity.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.R;
import app.alert.sheet.AlertFragment;
import app.igen.spectrum.maker.BackgroundActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;


public final class BackgroundSheetListener implements AlertFragment.AlertListener {
    public final BackgroundActivity activity;

    @Override
    public void onBottomClick(AlertFragment alertFragment) {
        this.activity.dismissBackgroundSheet();
    }

    @Override
    public void onDismiss(AlertFragment alertFragment, boolean z) {
        // Only a dismissal reported with a true flag closes the sheet through the activity; a
        // false flag is ignored.
        if (z) {
            this.activity.dismissBackgroundSheet();
        }
    }

    @Override
    public void onOtherButtonClick(AlertFragment alertFragment, int i) {
        // The button index is not read, so every other-button index opens the same cropper.
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setActivityTitle(this.activity.getString(R.string.image));
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setCropShape(CropImageView.CropShape.RECTANGLE);
        // A width-to-height ratio of 9:16 gives a portrait crop, for example 900 by 1600 pixels.
        builder.setAspectRatio(9, 16);
        builder.setMaxZoom(20);
        builder.setCropMenuCropButtonTitle(this.activity.getString(R.string.done));
        builder.start(this.activity);
    }

    public BackgroundSheetListener(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }
}
