/*
 * Parcelable.Creator for CarouselItem that reads the Uri, an int flag (non-zero means true) and
 * the payload in the order writeToParcel wrote them, loading both parcelables with CarouselItem's
 * class loader.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselItemsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new CarouselItem((Uri)parcel.readParcelable(CarouselItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readParcelable(CarouselItem.class.getClassLoader()));
    }

    @Override
    public Object[] newArray(int size) {
        return new CarouselItem[size];
    }


}
