/*
 * Runnable that posts a LoadRotatedBitmapRunnable for the same fragment onto the UI thread of the
 * fragment's activity.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadLauncher implements Runnable {
    public final BaseImagePickerFragment fragment;

    public ImageLoadLauncher(BaseImagePickerFragment baseImagePickerFragment) {
        this.fragment = baseImagePickerFragment;
    }

    public final void run() {
        BaseImagePickerFragment baseImagePickerFragment = this.fragment;
        int defaultValue = BaseImagePickerFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseImagePickerFragment, "this$0");
        // If the fragment has been detached when this runs, requireActivity throws and the load is
        // never posted.
        baseImagePickerFragment.requireActivity().runOnUiThread(new LoadRotatedBitmapRunnable(baseImagePickerFragment));
    }
}
