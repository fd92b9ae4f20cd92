/*
 * Returns the maker screen to its normal interactive state after a panel closes. It re-enables the
 * footer and hex input, fades the blur overlay out over 200 ms and then runs HideBlurRunnable,
 * shows the left icon and fades it in, and hides the bottom bar. It finishes by invoking the
 * supplied completion and then calling onPanelClosed on the activity.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/*
* Return maker to normal state
*/

public final class ShowMakerUiRunnable implements Runnable {

    public final MakerActivity activity;
    /**
     * This completion is supplied by the caller, and it runs at the end of run after the UI has
     * been restored.
     */
    public final Function0 animCompletion;

    public ShowMakerUiRunnable(MakerActivity activity, Function0 animCompletion) {
        this.activity = activity;
        this.animCompletion = animCompletion;
    }

    @Override
    public final void run() {
        final MakerActivity activity = this.activity;
        final Function0 animCompletion = this.animCompletion;

        ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The footer panel is made clickable again before anything else in the UI is restored.
        binding.footerPanel.setClickable(true);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.hexInput.setEnabled(true);

        ((BlurringView)activity.findCachedViewById(app.igen.spectrum.R.id.blur)).animate().alpha(0f).setDuration(200).withEndAction(new HideBlurRunnable(activity));

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon is made visible before its alpha animation, so the fade to 1 can be seen.
        binding.iconLeft.setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.iconLeft.animate().alpha(1f).setDuration(200).withEndAction(NoOpRunnable.INSTANCE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomBar.setVisibility(View.INVISIBLE);

        // The completion and onPanelClosed run straight away, without waiting for either 200 ms
        // fade to finish, and a null completion throws NullPointerException here.
        animCompletion.invoke();
        activity.onPanelClosed();
    }
}
