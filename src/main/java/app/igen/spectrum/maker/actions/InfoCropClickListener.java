package app.igen.spectrum.maker.actions;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import android.view.View;

import app.igen.spectrum.maker.InfoActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the image cropper with guidelines ON and a RECTANGLE crop shape.
 */
public final class InfoCropClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) infoActivity, "this$0");
        CropImage.ActivityBuilder builder = CropImage.activity();
        CropImageOptions cropImageOptions = builder.mOptions;
        cropImageOptions.activityTitle = "Circle Image";
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        builder.setAspectRatio(1, 1);
        CropImageOptions cropImageOptions2 = builder.mOptions;
        cropImageOptions2.cropMenuCropButtonTitle = "Done";
        cropImageOptions2.validate();
        // The result comes back through onActivityResult under request code 203, and it must be
        // matched there by that code.
        infoActivity.startActivityForResult(builder.getIntent(infoActivity), 203);
    }

    public InfoCropClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
