/*
 * Rebuilds PromoData from a Parcel by reading the type name first, then title, placeholder and
 * message, in the order writeToParcel wrote them.
 */
package app.promo;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PromoData(PromoType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int i2) {
        return new PromoData[i2];
    }
}
