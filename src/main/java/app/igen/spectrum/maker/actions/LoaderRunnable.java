/*
 * Runnable that dismisses a loader sheet, passing an OpenPreviewAction built for the maker
 * activity to the dismiss call.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.MakerActivity;
import app.alert.sheet.LoaderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderRunnable implements Runnable {
    public final MakerActivity activity;
    public final LoaderFragment loader;

    public final void run() {
        LoaderFragment loader2 = this.loader;
        MakerActivity activity2 = this.activity;
        // Both fields are checked first, so a null loader or activity throws before anything is
        // dismissed.
        Intrinsics.checkNotNullParameter((Object) loader2, "$loader");
        Intrinsics.checkNotNullParameter((Object) activity2, "this$0");
        loader2.dismiss(new OpenPreviewAction(activity2));
    }

    public LoaderRunnable(LoaderFragment loaderFragment, MakerActivity makerActivity) {
        this.loader = loaderFragment;
        this.activity = makerActivity;
    }
}
