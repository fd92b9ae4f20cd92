/*
 * When a fade animation ends, restyles the theme editor around the activity's selectedColor. It
 * fades the left icon out and tints the history list with a darker shade and the palette list with
 * the color itself. It then re-enables the title field and fades the bottom blur in. Start and
 * repeat events are ignored, and every binding read throws if the binding is unset.
 */
package app.igen.spectrum.maker.actions;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerFadeAnimationListener implements Animation.AnimationListener {
    public final MakerActivity activity;

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        ThemeEditorBinding b = this.activity.binding;
        if (b != null) {
            // No start() is called here; a ViewPropertyAnimator starts on its own at the next
            // frame, and HideViewRunnable runs when the 100 ms fade ends.
            b.iconLeft.animate().alpha(0.0f).setDuration(100).withEndAction(new HideViewRunnable(this.activity));
            ThemeEditorBinding b2 = this.activity.binding;
            if (b2 != null) {
                ViewGroup viewGroup = b2.historyList;
                MakerActivity makerActivity = this.activity;
                int i = makerActivity.selectedColor;
                // Each RGB channel is scaled to 70 percent and truncated while alpha is kept. For
                // example, 0xFF80C0FF gives red 89, green 134 and blue 178, which is 0xFF5986B2.
                viewGroup.setBackgroundColor(Color.argb(Color.alpha(i), Math.max((int) (((float) Color.red(i)) * 0.7f), 0), Math.max((int) (((float) Color.green(i)) * 0.7f), 0), Math.max((int) (((float) Color.blue(i)) * 0.7f), 0)));
                ThemeEditorBinding b3 = this.activity.binding;
                if (b3 != null) {
                    b3.paletteList.setBackgroundColor(this.activity.selectedColor);
                    ThemeEditorBinding b4 = this.activity.binding;
                    if (b4 != null) {
                        b4.editTextTitleMaker.setEnabled(true);
                        ThemeEditorBinding b5 = this.activity.binding;
                        if (b5 != null) {
                            // Visibility is set before the 200 ms fade to alpha 1 so the fade is
                            // drawn; MakerHideRunnable later sets the view back to INVISIBLE.
                            b5.blurBottom.setVisibility(View.VISIBLE);
                            ThemeEditorBinding b6 = this.activity.binding;
                            if (b6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b6.blurBottom.animate().alpha(1.0f).setDuration(200).start();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public MakerFadeAnimationListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
