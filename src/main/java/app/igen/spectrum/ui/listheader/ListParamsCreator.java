package app.igen.spectrum.ui.listheader;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ListParamsCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads the type name, title and msg in the same order writeToParcel writes them. valueOf
        // throws for a null name or one that matches no constant.
        return new ListTypeParams(ListsType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
    }

    public Object[] newArray(int size) {
        return new ListTypeParams[size];
    }
}
