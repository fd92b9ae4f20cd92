/*
 * Rebuilds MapsTemplateParams from a parcel, reading the type name, message and title in the order
 * writeToParcel writes them; newArray returns a typed array of the requested size.
 */
package app.igen.spectrum.maps;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MapsTemplateParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new MapsTemplateParams(MapsType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int i) {
        return new MapsTemplateParams[i];
    }
}
