/*
 * Unlike the library's screen, the user cannot move or resize a crop window: the crop button
 * always saves the largest centred area of the set ratio, or the whole picture when the ratio is
 * free.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Android Image Cropper library's crop screen (not served by the registry):
 * lets the user pick a picture when none is given, shows it, and on the crop button saves the
 * part of the asked aspect ratio and returns its uri (CropImage.getActivityResult reads it).
 */
public class CropImageActivity extends Activity {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    private Uri mCropImageUri;
    private CropImageOptions mOptions;
    private CropImageView mCropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        mCropImageUri = bundle != null ? (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) : null;
        mOptions = bundle != null ? (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        if (mOptions == null) {
            mOptions = new CropImageOptions();
        }
        if (mOptions.activityTitle != null && mOptions.activityTitle.length() > 0) {
            setTitle(mOptions.activityTitle);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mCropImageView = new CropImageView(this);
        if (mOptions.fixAspectRatio) {
            mCropImageView.setAspectRatio(mOptions.aspectRatioX, mOptions.aspectRatioY);
        }
        layout.addView(mCropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        cropButton.setText(mOptions.cropMenuCropButtonTitle != null ? mOptions.cropMenuCropButtonTitle : "Crop");
        cropButton.setOnClickListener(v -> cropImage());
        layout.addView(cropButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        if (mCropImageUri == null) {
            // Only a content pick is offered when no picture is given, whereas the library's
            // chooser also offers the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_CHOOSER_REQUEST_CODE);
        } else {
            loadImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                mCropImageUri = data.getData();
                loadImage();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void loadImage() {
        try (InputStream in = getContentResolver().openInputStream(mCropImageUri)) {
            mCropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setResultAndFinish(null, e);
        }
    }

    /** Saves the cropped picture in the cache folder and returns its uri. */
    protected void cropImage() {
        try {
            Bitmap cropped = mCropImageView.getCroppedImage();
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResultAndFinish(Uri.fromFile(file), null);
        } catch (Exception e) {
            setResultAndFinish(null, e);
        }
    }

    private void setResultAndFinish(Uri uri, Exception error) {
        Intent intent = new Intent();
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(mCropImageUri, uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, intent);
        finish();
    }
}
