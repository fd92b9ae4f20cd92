/*
 * Runnable that hides the theme editor's bottom blur view by making it INVISIBLE, so the view
 * keeps its layout space and nearby views do not shift. It throws if the activity's binding has
 * not been set yet.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerHideRunnable implements Runnable {
    public final MakerActivity activity;

    public final void run() {
        MakerActivity makerActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) makerActivity, "this$0");
        ThemeEditorBinding b = makerActivity.binding;
        if (b != null) {
            b.blurBottom.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public MakerHideRunnable(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
