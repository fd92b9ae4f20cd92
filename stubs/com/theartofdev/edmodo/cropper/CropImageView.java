// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served by the registry): the crop
// option enums the app's code passes.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {
    }
}
