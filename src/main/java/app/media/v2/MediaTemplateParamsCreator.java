/*
 * Rebuilds MediaTemplateParams from a parcel. Java evaluates constructor arguments left to right,
 * so the four reads match writeToParcel's order: type name, title, placeholder, message.
 */
package app.media.v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaTemplateParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {

        return new MediaTemplateParams(MediaType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {

        return new MediaTemplateParams[size];
    }
}
