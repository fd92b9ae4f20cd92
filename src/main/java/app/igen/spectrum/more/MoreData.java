/*
 * A Parcelable bundle of a more type and three strings: title, placeholder and message. It is
 * written as four strings in that order, with the enum first by name. MoreDataCreator reads them
 * back in the same order.
 */
package app.igen.spectrum.more;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoreData implements Parcelable {
    public static final Parcelable.Creator<MoreData> CREATOR = new MoreDataCreator();
    public MoreType moreType;
    public String placeHolder;
    public String message;
    public String title;

    public MoreData(MoreType moreType2, String str, String str2, String str3) {
        this.moreType = moreType2;
        this.title = str;
        this.placeHolder = str2;
        this.message = str3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The enum is stored by name, so a null moreType throws here. A renamed constant also
        // fails when the data is read back.
        parcel.writeString(this.moreType.name());
        parcel.writeString(this.title);
        parcel.writeString(this.placeHolder);
        parcel.writeString(this.message);
    }
}
