/*
 * Acts as a completion that hides the maker's bottom bar, restores the hex input and left icon,
 * and then opens InfoActivity with a fade transition. It expects the activity's binding to be set,
 * and an unset binding throws before anything changes.
 */
package app.igen.spectrum.maker.actions;

import android.content.Intent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.InfoActivity;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
* Open info activity
*/

public final class OpenInfoActivityAction extends Lambda implements Function0 {

    public final MakerActivity activity;

    public OpenInfoActivityAction(MakerActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Hide the bottom bar and restore the input and icon
        final ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomBar.setVisibility(View.INVISIBLE);

        // These two lines reuse the field already checked for null above, instead of checking it
        // again.
        activity.binding.hexInput.setEnabled(true);
        activity.binding.iconLeft.setAlpha(1f);

        // start info/tutorial activity
        final Intent startInfoActivity = new Intent(activity.getApplicationContext(), InfoActivity.class);

        // necessary to disable animation
        startInfoActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Request code 3 is the same code the preview launch uses, so both results arrive in
        // onActivityResult under 3.
        activity.startActivityForResult(startInfoActivity, 3);
        // The NO_ANIMATION flag suppresses the system transition, and this override then supplies
        // the fade in and out.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        return Unit.INSTANCE;
    }
}
