/*
 * Clears the owner ChooserAdapter's clickLocked flag when run; when that happens depends on where
 * the runnable is posted.
 */
package app.lists.ui;

public final class ResetFlagRunnable implements Runnable {
    public final ChooserAdapter owner;

    public ResetFlagRunnable(ChooserAdapter chooserAdapter) {
        this.owner = chooserAdapter;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        chooserAdapter.clickLocked = false;
    }
}
