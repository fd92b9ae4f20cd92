/*
 * Sizes the menu preview image to the phone mockup's inner frame and then loads the image from the
 * activity's stored URI string.
 */
package app.igen.spectrum.maker.actions;

import android.net.Uri;

import app.igen.spectrum.maker.MenuMakerActivity;

/*
* Size the preview image to the inner frame and load its image
*/

public final class MenuPreviewSizeRunnable implements Runnable {

    public final MenuMakerActivity activity;

    public MenuPreviewSizeRunnable(MenuMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MenuMakerActivity activity = this.activity;

        // The width and height are written straight into the existing layout params, so the image
        // takes exactly the inner frame's pixel size.
        activity.getBinding().previewImage.getLayoutParams().width = activity.getBinding().mobileFrame.getGetInnerFrameWidth();
        activity.getBinding().previewImage.getLayoutParams().height = activity.getBinding().mobileFrame.getGetInnerFrameHeight();
        // The URI string in activity.imageUri is parsed on every run, so the latest stored value
        // is the one loaded.
        activity.getBinding().previewImage.setImageURI(Uri.parse(activity.imageUri));
    }
}
