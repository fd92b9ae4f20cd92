/*
 * Click handler that keeps one CellRenderer and calls its reset method on each click.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any click resets the CellRenderer. The clicked view is not used.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final CellRenderer fragment;

    public ResetClickListener(CellRenderer revealStepRunnable) {
        this.fragment = revealStepRunnable;
    }

    public final void onClick(View view) {
        CellRenderer revealStepRunnable = this.fragment;
        int defaultValue = CellRenderer.DEFAULT_VALUE;
        // A null renderer fails this check at click time, before reset is called.
        Intrinsics.checkNotNullParameter(revealStepRunnable, "this$0");
        revealStepRunnable.reset();
    }
}
