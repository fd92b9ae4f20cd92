package app.igen.spectrum.maker.actions;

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
        h.g.a.a.e_2 builder = h.e.a.g_2.a();
        h.g.a.a.j_2 cropImageOptions = builder.a;
        cropImageOptions.K = "Circle Image";
        cropImageOptions.k = CropImageView.Guidelines.ON;
        cropImageOptions.h = CropImageView.CropShape.RECTANGLE;
        builder.b(1, 1);
        h.g.a.a.j_2 cropImageOptions2 = builder.a;
        cropImageOptions2.b0 = "Done";
        cropImageOptions2.e();
        // The result comes back through onActivityResult under request code 203, and it must be
        // matched there by that code.
        infoActivity.startActivityForResult(builder.a(infoActivity), 203);
    }

    public InfoCropClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
