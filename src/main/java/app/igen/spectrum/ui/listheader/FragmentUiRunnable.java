/*
 * Runnable that, when run, posts the no-op EmptyRunnable onto the UI thread of the fragment's
 * activity.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUiRunnable implements Runnable {
    public final BaseImagePickerFragment fragment;

    public FragmentUiRunnable(BaseImagePickerFragment baseImagePickerFragment) {
        this.fragment = baseImagePickerFragment;
    }

    public final void run() {
        BaseImagePickerFragment baseImagePickerFragment = this.fragment;
        int defaultValue = BaseImagePickerFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseImagePickerFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when this runs.
        baseImagePickerFragment.requireActivity().runOnUiThread(EmptyRunnable.INSTANCE);
    }
}
