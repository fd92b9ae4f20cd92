/*
 * Handles a click on the maker screen by dismissing editing state. It first drops keyboard focus
 * from the hex input when that input holds it, then closes the bottom bar through the activity
 * only if the bar is currently VISIBLE. When it closes the bar, it passes a ResetTitleAction for
 * the activity to run as completion.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/*
* Maker click listener: clears the hex input focus and closes the visible bottom bar
*
*/

public final class MakerClickListener implements View.OnClickListener {

    public final MakerActivity activity;

    public MakerClickListener(MakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MakerActivity activity = this.activity;

        ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Focus is cleared only when the input has it, so a click elsewhere does not disturb other
        // focused views.
        if (binding.hexInput.hasFocus()) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.hexInput.clearFocus();
        }

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // An INVISIBLE or GONE bottom bar leaves this branch untaken, so clicking does not call
        // closeBottomBar on a bar that is already hidden.
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            activity.closeBottomBar(new ResetTitleAction(activity));
        }
    }
}
