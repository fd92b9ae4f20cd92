/*
 * Rebuilds a GalleryTemplateParam from a Parcel by reading the fields in the exact order
 * writeToParcel writes them. It also makes typed arrays for the Parcelable machinery.
 */
package app.gallery.images;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryParamCreator implements Parcelable.Creator<GalleryTemplateParam> {
    @Override // android.os.Parcelable.Creator
    public GalleryTemplateParam createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A leading 0 marks a null type, and in that case no name string follows.
        int hasType = parcel.readInt();
        ArrayList<Integer> list = null;
        ViewMode type = hasType == 0 ? null : ViewMode.valueOf(parcel.readString());
        String title = parcel.readString();
        String message = parcel.readString();
        // The images section uses the same flag scheme. A 0 leaves the list null; otherwise a
        // count follows, then that many ints. For example, 1, 2, 3, 7 yields [3, 7].
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            list = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
                list.add(Integer.valueOf(parcel.readInt()));
            }
        }
        return new GalleryTemplateParam(type, title, message, list);
    }

    @Override // android.os.Parcelable.Creator
    public GalleryTemplateParam[] newArray(int size) {
        return new GalleryTemplateParam[size];
    }
}
