/*
 * Toggles the theme editor's bottom bar from a single button and ignores clicks until the activity
 * reports ready. A visible top bar takes precedence and is simply hidden. If the bottom bar is not
 * visible, the code locks the footer and title, shows the bar, fades out the left icon, shrinks
 * the title, slides the bar and schedules a delayed scale animation. If the bar is already
 * visible, it re-enables the footer and closes the bar, handing over a MakerEnableTitleAction.
 * Every binding read throws if the binding is still unset.
 */
package app.igen.spectrum.maker.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerButtonClickListener implements View.OnClickListener {
    public final MakerActivity activity;

    public final void onClick(View view) {
        MakerActivity makerActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) makerActivity, "this$0");
        // When isReady() is false the click is dropped silently, with no state change.
        if (makerActivity.isReady()) {
            ThemeEditorBinding b = makerActivity.binding;
            if (b != null) {
                // The top bar is checked first and returns early, so one tap never both hides the
                // top bar and toggles the bottom bar.
                if (b.topBar.getVisibility() == View.VISIBLE) {
                    makerActivity.hideTopBar();
                    return;
                }
                ThemeEditorBinding b2 = makerActivity.binding;
                if (b2 != null) {
                    // The opening path runs for both INVISIBLE and GONE, because the test is "not
                    // VISIBLE".
                    if (b2.bottomBar.getVisibility() != View.VISIBLE) {
                        ThemeEditorBinding b3 = makerActivity.binding;
                        if (b3 != null) {
                            // Footer clicks and title editing are turned off while the bar
                            // animates in. The closing branch below turns footer clicks back on,
                            // and MakerFadeAnimationListener's end step re-enables the title
                            // field.
                            b3.footerPanel.setClickable(false);
                            ThemeEditorBinding b4 = makerActivity.binding;
                            if (b4 != null) {
                                b4.editTextTitleMaker.setEnabled(false);
                                ThemeEditorBinding b5 = makerActivity.binding;
                                if (b5 != null) {
                                    b5.bottomBar.setVisibility(View.VISIBLE);
                                    ThemeEditorBinding b6 = makerActivity.binding;
                                    if (b6 != null) {
                                        // The icon is hidden at once and its alpha is also driven
                                        // to 0 over 200 ms, so any later reveal starts from
                                        // transparent.
                                        b6.iconLeft.setVisibility(View.INVISIBLE);
                                        ThemeEditorBinding b7 = makerActivity.binding;
                                        if (b7 != null) {
                                            b7.iconLeft.animate().alpha(0.0f).setDuration(200).start();
                                            ThemeEditorBinding b8 = makerActivity.binding;
                                            if (b8 != null) {
                                                EditText editText = b8.editTextTitleMaker;
                                                Intrinsics.checkNotNullExpressionValue((Object) editText, "binding.editTextTitleMaker");
                                                // 0.75 is the shrunken title scale;
                                                // MakerBlurClickListener restores it to 1.0 when the
                                                // bar closes.
                                                makerActivity.animateEditText(editText, 0.75f);
                                                ThemeEditorBinding b9 = makerActivity.binding;
                                                if (b9 != null) {
                                                    // This sets an absolute translationY of 1.2 times
                                                    // the bar's height; for example, a 200 px bar moves
                                                    // to 240. If the bar has not been laid out yet, its
                                                    // height is 0 and the target is 0, so it does not
                                                    // move.
                                                    ViewPropertyAnimator translationY = b9.bottomBar.animate().translationY(((float) (((double) b9.bottomBar.getHeight()) + (((double) b9.bottomBar.getHeight()) * 0.2d))));
                                                    ThemeEditorBinding b10 = makerActivity.binding;
                                                    if (b10 != null) {
                                                        // MakerHideTask is run once the 200 ms slide
                                                        // finishes.
                                                        translationY.setDuration(200).withEndAction(new MakerHideTask(makerActivity)).start();
                                                        // The scale runnable is posted to the main looper
                                                        // 150 ms after the click, so it starts while the 200
                                                        // ms slide is still running.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new ScaleButtonAnimationRunnable(makerActivity), 150);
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
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ThemeEditorBinding b11 = makerActivity.binding;
                    if (b11 != null) {
                        // The bar is already visible: footer clicks are re-enabled at once, and
                        // closing is delegated to the activity with MakerEnableTitleAction as its
                        // follow-up.
                        b11.footerPanel.setClickable(true);
                        makerActivity.closeBottomBar(new MakerEnableTitleAction(makerActivity));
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
    }

    public MakerButtonClickListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
