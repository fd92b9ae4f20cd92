/*
 * Rebuilds MoreData by reading the enum name first and then the title, placeholder and message.
 * Java evaluates arguments left to right, which keeps the reads in the order writeToParcel used.
 * An unknown name makes valueOf throw.
 */
package app.igen.spectrum.more;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoreDataCreator implements Parcelable.Creator<MoreData> {
    @Override
    public MoreData createFromParcel(Parcel parcel) {
        return new MoreData(MoreType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public MoreData[] newArray(int i) {
        return new MoreData[i];
    }
}
