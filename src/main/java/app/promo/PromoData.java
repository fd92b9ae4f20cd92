/*
 * Holds a promo type plus title, placeholder and message strings, and travels through a Parcel as
 * four strings.
 */
package app.promo;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoData implements Parcelable {
    public String message;
    public PromoType promoType;
    public String title;
    public static final Parcelable.Creator<PromoData> CREATOR = new PromoParcelCreator();
    public String placeHolder;

    public PromoData(PromoType promoType, String title, String placeHolder , String message) {
        this.promoType = promoType;
        this.title = title;
        this.placeHolder = placeHolder;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        // The write order here must match the reads in PromoParcelCreator. promoType is stored by
        // its name, and a null type throws at name().
        parcel.writeString(this.promoType.name());
        parcel.writeString(this.title);
        parcel.writeString(this.placeHolder);
        parcel.writeString(this.message);
    }
}
