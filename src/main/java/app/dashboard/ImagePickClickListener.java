/*
 * Click listener that opens the image cropper activity from the menu fragment. The cropper is set
 * for an oval crop with a fixed square aspect, visible guidelines, and localized title and
 * done-button text. The fragment receives the result under request code 203. If the fragment has
 * no context when clicked, nothing happens.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.igen.spectrum.R;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public ImagePickClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CropImageView.CropShape cropShape = CropImageView.CropShape.OVAL;
        Context ctx = fragment.getContext();
        if (ctx != null) {
            CropImage.ActivityBuilder builder = CropImage.activity();
            String selectTitle = fragment.getString(R.string.select);
            builder.setActivityTitle(selectTitle);
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.setCropShape(cropShape);
            // 5:5 is a 1:1 ratio, and with the aspect fixed the oval crop stays a circle.
            builder.setAspectRatio(5, 5);
            builder.setFixAspectRatio(true);
            String doneTitle = fragment.getString(R.string.done);
            builder.setCropMenuCropButtonTitle(doneTitle);
            // The fragment's result handling must check for 203 to pick up the cropped image.
            fragment.startActivityForResult(builder.getIntent(ctx), 203);
        }
    }
}
