/*
 * Clears the chooser adapter's selectionPending flag; CellAnimationRunnable runs it once a cell's
 * reset animation ends.
 */
package app.ui.choose;

import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetAnimatingRunnable implements Runnable {

    public final ChooseActivity activity;

    public ResetAnimatingRunnable(ChooseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ChooseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdapter().selectionPending = false;
    }
}
