package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the Android Image Cropper library's CropImageView (com.theartofdev.edmodo:
 * android-image-cropper, not served by the registry): shows a picture and gives it back cropped
 * to the set aspect ratio.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
    }

    /** The picture cut to the largest centred area of the set ratio (the whole picture when the ratio is free). */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return fixAspectRatio ? cropCenter(bitmap, aspectRatioX, aspectRatioY) : bitmap;
    }

    /** The largest centred part of source whose width:height is ratioX:ratioY. */
    static Bitmap cropCenter(Bitmap source, int ratioX, int ratioY) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int cropWidth = width;
        int cropHeight = (int) ((long) width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
