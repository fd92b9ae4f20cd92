package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any click resets the RevealStepRunnable. The clicked view is not used.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final RevealStepRunnable fragment;

    public ResetClickListener(RevealStepRunnable revealStepRunnable) {
        this.fragment = revealStepRunnable;
    }

    public final void onClick(View view) {
        RevealStepRunnable revealStepRunnable = this.fragment;
        int defaultValue = RevealStepRunnable.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(revealStepRunnable, "this$0");
        revealStepRunnable.reset();
    }
}
