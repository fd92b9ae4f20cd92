/*
 * Re-enables the maker's preview container for taps and clicks when posted or run as an end
 * action. It reads the activity's view binding before each change, and it fails fast if the
 * binding has not been set yet.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/*
* Enable clicking and tapping on the preview container again
*
*/

public final class EnableDoneButtonsRunnable implements Runnable {

    public final MakerActivity activity;

    public EnableDoneButtonsRunnable(MakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each binding read checks for null, and a null binding throws
        // UninitializedPropertyAccessException naming "binding" instead of silently skipping the
        // re-enable.
        final MakerActivity activity = this.activity;

        ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The container is both enabled and made clickable, because setting only one of the two
        // would leave taps partly ignored.
        binding.previewContainer.setEnabled(true);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.previewContainer.setClickable(true);
    }
}
