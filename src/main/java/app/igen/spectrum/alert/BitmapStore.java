package app.igen.spectrum.alert;

import android.graphics.Bitmap;

/**
 * Holds the last picked image, decoded and turned upright by LoadRotatedBitmapRunnable.
 */
public final class BitmapStore {
    public static Bitmap bitmap;

    private BitmapStore() {
    }

    public static void store(Bitmap picked) {
        bitmap = picked;
    }
}
