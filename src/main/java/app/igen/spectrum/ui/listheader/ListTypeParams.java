/*
 * Parcelable holder for a list type, a title and a message. ListParamsCreator reads back the three
 * fields that writeToParcel writes.
 */
package app.igen.spectrum.ui.listheader;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypeParams implements Parcelable {
    public static final Parcelable.Creator<ListTypeParams> CREATOR = new ListParamsCreator();
    public ListsType listsType;
    public String msg;
    public String title;

    public int describeContents() {
        return 0;
    }

    /**
     * All three arguments must be non-null, or the constructor throws before any field is set.
     */
    public ListTypeParams(ListsType listsType, String title, String msg) {
        Intrinsics.checkNotNullParameter(listsType, "listsType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.listsType = listsType;
        this.title = title;
        this.msg = msg;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The enum is written by name rather than ordinal. The write order (type, title, msg) must
        // match the read order in ListParamsCreator.
        parcel.writeString(this.listsType.name());
        parcel.writeString(this.title);
        parcel.writeString(this.msg);
    }
}
