/*
 * Holds only a few of the library's crop settings, with the same defaults for those, and validate
 * checks just the max zoom and the two ratio values, where the library checks many more.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Android Image Cropper library's CropImageOptions (not served by the registry):
 * the settings of one crop.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int maxZoom = 4;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        maxZoom = in.readInt();
        activityTitle = in.readString();
        cropMenuCropButtonTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeInt(guidelines.ordinal());
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(maxZoom);
        dest.writeString(activityTitle == null ? null : activityTitle.toString());
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Throws when a setting is out of range. */
    public void validate() {
        if (maxZoom < 0) {
            throw new IllegalArgumentException("Cannot set max zoom to a number < 1");
        }
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
