/*
 * Acts as a completion that restores the maker controls and then schedules a loader to appear
 * later. It hides the bottom bar, re-enables the hex input and shows the left icon at full alpha.
 * It then builds a LoaderFragment using the activity's support fragment manager, and posts a
 * LoaderRunnable holding it to run 1400 ms later. The binding is re-read and null-checked before
 * each use, and a missing binding throws.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import app.alert.sheet.LoaderFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
* Restore the controls, build the loader fragment and post its follow-up after 1400 millis
*/

public final class ShowFragmentDelayedAction extends Lambda implements Function0 {

    public final MakerActivity activity;

    public ShowFragmentDelayedAction(MakerActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final MakerActivity activity = this.activity;

        ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.bottomBar.setVisibility(View.INVISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.hexInput.setEnabled(true);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.iconLeft.setAlpha(1f);

        final androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.supportFragmentManager");

        // The loader is built now but handed to LoaderRunnable, so anything that loader does
        // happens only when the delayed runnable fires.
        final LoaderFragment loader = LoaderFragment.Companion.builder(activity, fragmentManager).build();

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The delay is queued through the sliderRow2 view, so the runnable runs on that view's UI
        // thread after 1400 ms.
        binding.sliderRow2.postDelayed(new LoaderRunnable(loader, activity), 1400L);

        return Unit.INSTANCE;
    }
}
