/*
 * Animator listener for a CellRenderer that acts only when the animation ends. At that point it
 * sets isLoading and shows an image action sheet with camera and library options.
 * ReloadOnResultAction is passed as the action, and IgnoreBooleanLambda as the third argument.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.Animator;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSourceAnimatorListener implements Animator.AnimatorListener {
    public final CellRenderer fragment;

    public ImageSourceAnimatorListener(CellRenderer revealStepRunnable) {
        this.fragment = revealStepRunnable;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so the action sheet still appears when
     * the animation is cancelled.
     */
    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        CellRenderer revealStepRunnable = this.fragment;
        revealStepRunnable.isLoading = true;
        // Camera is option 0 and choose-from-library is option 1; the sheet receives them in that
        // order as a mutable list.
        String[] options = new String[2];
        String string = revealStepRunnable.getString(R.string.camera);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera)");
        options[0] = string;
        String string2 = this.fragment.getString(R.string.choose_from_library);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.choose_from_library)");
        options[1] = string2;
        revealStepRunnable.showImageActionSheet(kotlin.collections.CollectionsKt.mutableListOf(options), new ReloadOnResultAction(this.fragment), IgnoreBooleanLambda.INSTANCE);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
