/*
 * Parcelable value holding an optional screenshot Uri, a take-screenshot flag and an optional
 * Parcelable payload. One constructor copies all three values. The other takes a bit mask in which
 * bits 1, 2 and 4 replace the Uri with null, the flag with false and the payload with null. equals
 * and hashCode cover all three fields, and writeToParcel writes them in the order Uri, flag as
 * int, payload, which CarouselItemsCreator reads back in that same order.
 */
package app.model;

import common.util.AnimationValueHelper;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselItem  implements Parcelable {

    public Uri screenShotUri;
    public boolean takeScreenShot;

    public Parcelable data;




    public CarouselItem(Uri uri, boolean takeScreenShot, Parcelable data, int flags) {

        // Example: flags 3 gives a null Uri and takeScreenShot false but keeps the passed data,
        // while flags 0 keeps all three.
        Uri resolvedUri = (flags & 1) != 0 ? null : uri;
        boolean resolvedTakeScreenShot = (flags & 2) != 0 ? false : takeScreenShot;
        int dataFlag = flags & 4;

        this.screenShotUri = resolvedUri;
        this.takeScreenShot = resolvedTakeScreenShot;
        // flag bit 4 leaves data empty
        this.data = dataFlag != 0 ? null : data;

    }

    @Override
    public int describeContents() {

        // No special contents such as file descriptors are reported, so 0 is returned.
        return 0;
    }

    public CarouselItem(Uri screenShotUri,boolean takeScreenShot,Parcelable data){
        this.screenShotUri=screenShotUri;
        this.takeScreenShot=takeScreenShot;
        this.data=data;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CarouselItem)) {
            return false;
        } else {
            CarouselItem other = (CarouselItem)object;
            if (!Intrinsics.areEqual(this.screenShotUri, other.screenShotUri)) {
                return false;
            } else if (this.takeScreenShot != other.takeScreenShot) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, other.data);
            }
        }
    }

    @Override
    public int hashCode() {
        int uriHash = this.screenShotUri == null ? 0 : this.screenShotUri.hashCode();

        // With a null Uri, takeScreenShot true and null data, the hash is (0*31 + 1)*31 + 0 = 31.
        int result = uriHash * 31;
        boolean screenShot = this.takeScreenShot;
        int screenShotHash = screenShot ? 1 : 0;
        screenShotHash = (result + screenShotHash) * 31;
        Parcelable currentData = this.data;
        screenShotHash += currentData != null ? currentData.hashCode() : 0;

        return screenShotHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = AnimationValueHelper.F("CarouselItems(screenShotUri=");
        Uri uri = this.screenShotUri;
        builder = builder.append(uri).append(", takeScreenShot=").append(this.takeScreenShot);
        builder = builder.append(", data=").append(this.data).append(')');
        return builder.toString();



    }

    /**
     * Parcelable requires a public static CREATOR, and this one rebuilds items through the
     * three-argument constructor.
     */
    public static final Parcelable.Creator<CarouselItem> CREATOR = new CarouselItemsCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.screenShotUri, flags);
        // The boolean goes out as 1 or 0 because the creator reads it back with readInt and treats
        // non-zero as true.
        out.writeInt(this.takeScreenShot ? 1 : 0);
        out.writeParcelable(this.data, flags);
    }
}
