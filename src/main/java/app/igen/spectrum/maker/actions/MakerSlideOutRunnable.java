/*
 * Runnable that slides the editor's bottom bar up by 1.25 times its height over 200 ms, then runs
 * ShowMakerUiRunnable with the given completion. The activity and completion must be non-null, and
 * the binding must be set.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MakerSlideOutRunnable implements Runnable {
    public final MakerActivity activity;
    public final Function0 completion;

    public final void run() {
        MakerActivity makerActivity = this.activity;
        Function0 completion2 = this.completion;
        Intrinsics.checkNotNullParameter((Object) makerActivity, "this$0");
        Intrinsics.checkNotNullParameter((Object) completion2, "$animCompletion");
        ThemeEditorBinding b = makerActivity.binding;
        if (b != null) {
            // translationYBy is relative, so the offset is added to the current translation; for
            // example, a 200 px bar at 240 moves by -250 to -10. The animator is not started
            // explicitly and begins on the next frame.
            b.bottomBar.animate().translationYBy(-((float) (((double) b.bottomBar.getHeight()) + (((double) b.bottomBar.getHeight()) * 0.25d)))).setDuration(200).withEndAction(new ShowMakerUiRunnable(makerActivity, completion2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public MakerSlideOutRunnable(MakerActivity makerActivity, Function0 function0) {
        this.activity = makerActivity;
        this.completion = function0;
    }
}
