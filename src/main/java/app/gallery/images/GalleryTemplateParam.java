/*
 * Parameter bundle for a gallery template screen, holding a view mode, a title, a message and a
 * list of image ints. It compares and hashes by all four fields. It moves between components as a
 * Parcelable, and GalleryParamCreator reads back what writeToParcel writes. A null type or null
 * images list is written as a 0 flag, so both come back as null after the round trip.
 */
package app.gallery.images;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryTemplateParam implements Parcelable {
    /**
     * Android looks up this field by name to unparcel instances.
     */
    public static final Parcelable.Creator<GalleryTemplateParam> CREATOR = new GalleryParamCreator();
    public List<Integer> images;
    public String message;
    public String title;
    public ViewMode type;

    public GalleryTemplateParam(ViewMode viewMode, String title, String message, List<Integer> list) {
        this.type = viewMode;
        this.title = title;
        this.message = message;
        this.images = list;
    }

    /**
     * Mask bits pick defaults: 1 makes type null, 2 and 4 make title and message "", and 8 makes
     * images an empty list. With mask 12, only the first two arguments are used.
     */
    public GalleryTemplateParam(ViewMode viewMode, String title, String message, List list, int mask) {
        this((mask & 1) != 0 ? null : viewMode, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? EmptyList.INSTANCE : list);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryTemplateParam)) {
            return false;
        }
        GalleryTemplateParam galleryTemplateParam = (GalleryTemplateParam) other;
        // type is an enum, so comparing identity is enough; the other fields use null-tolerant
        // equality.
        return this.type == galleryTemplateParam.type && Intrinsics.areEqual(this.title, galleryTemplateParam.title) && Intrinsics.areEqual(this.message, galleryTemplateParam.message) && Intrinsics.areEqual(this.images, galleryTemplateParam.images);
    }

    /**
     * Computes ((h(type)*31 + h(title))*31 + h(message))*31 + h(images), where each null field
     * counts as 0. Objects that are equal therefore get equal hashes.
     */
    public int hashCode() {
        ViewMode viewMode = this.type;
        int imagesHash = 0;
        int typeResult = (viewMode == null ? 0 : viewMode.hashCode()) * 31;
        String title = this.title;
        int titleResult = (typeResult + (title == null ? 0 : title.hashCode())) * 31;
        String message = this.message;
        int messageResult = (titleResult + (message == null ? 0 : message.hashCode())) * 31;
        List<Integer> list = this.images;
        if (list != null) {
            imagesHash = list.hashCode();
        }
        return messageResult + imagesHash;
    }

    public String toString() {
        return "GalleryTemplateParam(type=" + this.type + ", title=" + ((Object) this.title) + ", message=" + ((Object) this.message) + ", images=" + this.images + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ViewMode viewMode = this.type;
        // This flag int tells the creator whether a name string follows.
        if (viewMode == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(viewMode.name());
        }
        out.writeString(this.title);
        out.writeString(this.message);
        List<Integer> list = this.images;
        // A null list is written as a single 0 flag. A non-null list writes 1, then its size, then
        // each element, so an empty list writes 1, 0.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator<Integer> it = list.iterator();
        while (it.hasNext()) {
            // intValue unboxes each element, so every element of the list must be non-null.
            out.writeInt(it.next().intValue());
        }
    }
}
