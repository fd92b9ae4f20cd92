/*
 * Loads the image whose URI string is the fragment's cropTitle and rotates it by the fragment's
 * last image orientation when that is nonzero. The result is handed to BitmapStore. The isLoading
 * flag is set first, and a read failure is only printed.
 */
package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import app.igen.spectrum.alert.BitmapStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class LoadRotatedBitmapRunnable implements Runnable {
    public final BaseImagePickerFragment fragment;

    public LoadRotatedBitmapRunnable(BaseImagePickerFragment baseImagePickerFragment) {
        this.fragment = baseImagePickerFragment;
    }

    public final void run() {
        BaseImagePickerFragment baseImagePickerFragment = this.fragment;
        int defaultValue = BaseImagePickerFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseImagePickerFragment, "this$0");
        // isLoading is set before the load and is not cleared here, even when the load fails.
        baseImagePickerFragment.isLoading = true;
        try {
            // getBitmap decodes the whole image through the activity's ContentResolver. A read
            // failure raises IOException, which is caught below.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(baseImagePickerFragment.requireActivity().getContentResolver(), Uri.parse(baseImagePickerFragment.cropTitle));
            Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(\n             \u2026                        )");
            Bitmap bitmap2 = bitmap;
            Context requireContext = baseImagePickerFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Uri parse = Uri.parse(baseImagePickerFragment.cropTitle);
            Intrinsics.checkNotNull(parse);
            // The angle comes from the fragment in degrees. For example, 90 turns the bitmap a
            // quarter turn clockwise, so a 400×300 image becomes 300×400.
            int lastImageOrientation = baseImagePickerFragment.getLastImageOrientation(requireContext);
            // A value of 0 skips the rotation, and the loaded bitmap is stored unchanged.
            if (lastImageOrientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) lastImageOrientation);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                // The source is recycled once the rotated copy exists, so only the copy may be
                // used from here on.
                bitmap2.recycle();
                Intrinsics.checkNotNullExpressionValue(createBitmap, "{\n            val matrix\u2026     rotatedImg\n        }");
                bitmap2 = createBitmap;
            }
            // Either the original bitmap or its rotated copy is stored.
            BitmapStore.store(bitmap2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
