/*
 * Handles the result of an activity launched from the chooser. On RESULT_OK it passes RESULT_OK on
 * as the chooser's own result and starts the chooser's circular reveal. Any other result code,
 * such as a cancel, is ignored.
 */
package app.ui.choose;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.igen.spectrum.choose.ChooseActivity;
import app.alert.sheet.CircularRevealAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseResultListener implements ActivityResultCallback<ActivityResult> {

    public final ChooseActivity activity;

    public ChooseResultListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        ChooseActivity activity = this.activity;
        ActivityResult event = (ActivityResult)o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (event.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            // mRevealAnimation must be set before a successful result arrives; otherwise an
            // uninitialized-property exception is thrown.
            CircularRevealAnimator revealAnimation = activity.mRevealAnimation;
            if (revealAnimation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRevealAnimation");
                revealAnimation = null;
            }
            revealAnimation.startReveal();
        }
    }
}
