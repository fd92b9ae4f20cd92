// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served by the registry): the
// builder that starts CropImageActivity and the result it sends back (request code 203).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /** A crop that first lets the user pick an image. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop's result carried by the returned Intent, or null without one. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        return new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_SOURCE), uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;
        private boolean fixAspectRatio;
        private CharSequence activityTitle = "";
        private CharSequence cropButtonTitle;
        private int maxZoom = 4;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            this.aspectRatioX = x;
            this.aspectRatioY = y;
            this.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setMaxZoom(int maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            this.activityTitle = title;
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            this.cropButtonTitle = title;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra("aspect_x", aspectRatioX);
            intent.putExtra("aspect_y", aspectRatioY);
            intent.putExtra("fix_aspect", fixAspectRatio);
            intent.putExtra("oval", cropShape == CropImageView.CropShape.OVAL);
            intent.putExtra("title", activityTitle);
            intent.putExtra("crop_title", cropButtonTitle);
            intent.putExtra("guidelines", guidelines.name());
            intent.putExtra("max_zoom", maxZoom);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri originalUri;
        private final Uri uri;

        public ActivityResult(Uri originalUri, Uri uri) {
            this.originalUri = originalUri;
            this.uri = uri;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
