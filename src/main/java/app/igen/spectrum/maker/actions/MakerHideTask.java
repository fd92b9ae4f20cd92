/*
 * Slides the maker's bottom bar down out of view over 200 ms. When the slide ends, it runs a
 * MakerRevealTask for the same activity, so the reveal always follows the hide. The binding is
 * re-read and null-checked before each access.
 */
package app.igen.spectrum.maker.actions;

import android.view.ViewPropertyAnimator;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerHideTask implements Runnable {

    public final MakerActivity activity;

    public MakerHideTask(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public final void run() {
        MakerActivity makerActivity = this.activity;
        ThemeEditorBinding themeEditorBinding = makerActivity.binding;
        if (themeEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPropertyAnimator animator = themeEditorBinding.bottomBar.animate();
        ThemeEditorBinding themeEditorBinding2 = makerActivity.binding;
        if (themeEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The slide distance is 1.1 times the bar height. For a 200 px bar the translation is 200
        // + 20 = 220 px, a tenth past its own height. A bar that has not been laid out has height
        // 0 and does not move.
        double height = themeEditorBinding2.bottomBar.getHeight();
        ThemeEditorBinding themeEditorBinding3 = makerActivity.binding;
        if (themeEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Slide the bar out below its own height, then reveal
        animator.translationY((float) (themeEditorBinding3.bottomBar.getHeight() * 0.1 + height)).setDuration(200L).withEndAction(new MakerRevealTask(makerActivity)).start();
    }
}
