/*
 * Shared Runnable that does nothing when run; FragmentUiRunnable posts INSTANCE to the UI thread.
 */
package app.igen.spectrum.ui.listheader;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    public final void run() {
        int defaultValue = BaseImagePickerFragment.DEFAULT_VALUE;
    }
}
