/*
 * Opens the image-cropping screen from the info activity and starts it for a result. The crop is
 * set up with guidelines shown, a rectangular area locked to a 1:1 aspect ratio and a "Done"
 * crop-menu button.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.InfoActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class InfoCropClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) infoActivity, "this$0");
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setActivityTitle("Circle Image");
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setCropShape(CropImageView.CropShape.RECTANGLE);
        builder.setAspectRatio(1, 1);
        builder.setCropMenuCropButtonTitle("Done");
        // The cropper's result comes back to the info activity tagged with request code 203.
        infoActivity.startActivityForResult(builder.getIntent(infoActivity), 203);
    }

    public InfoCropClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
