/*
 * Holds one gallery entry: its source Uri, its decoded bitmap and a description string.
 */
package app.gallery.images;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryImage {
    public Bitmap bitmap;
    public String description;
    public Uri uri;

    public GalleryImage(Uri uri, Bitmap bitmap, String description, boolean selected) {
        Intrinsics.checkNotNullParameter(description, "descripiton");
        this.uri = uri;
        this.bitmap = bitmap;
        this.description = description;
    }

    /**
     * Bits in mask swap in defaults: 1 makes uri null, 2 makes bitmap null, 4 makes description ""
     * and 8 makes selected false. With mask 5, only the bitmap and selected arguments are used.
     */
    public GalleryImage(Uri uri, Bitmap bitmap, String description, boolean selected, int mask) {
        this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? false : selected);
    }
}
