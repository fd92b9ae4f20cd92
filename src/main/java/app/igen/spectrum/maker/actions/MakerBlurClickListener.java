/*
 * Handles a tap on the theme editor's blur overlay by hiding the overlay. If the bottom bar is
 * showing, it restores the title field to full scale and closes the bar, handing over a
 * ShowGridPreviewAction to follow. In every case it then installs a fresh MakerClickListener on
 * the left panel. Each read of the activity's binding throws if the binding is unset, so this must
 * only run after the editor has its layout bound.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;

import kotlin.jvm.internal.Intrinsics;

public final class MakerBlurClickListener implements View.OnClickListener {
    public final MakerActivity activity;

    public final void onClick(View view) {
        MakerActivity makerActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) makerActivity, "this$0");
        ((BlurringView) makerActivity.findCachedViewById(R.id.blur)).setVisibility(View.GONE);
        ThemeEditorBinding b = makerActivity.binding;
        if (b != null) {
            // Only a VISIBLE bottom bar is closed. If the bar is INVISIBLE or GONE, the title and
            // bar are left as they are.
            if (b.bottomBar.getVisibility() == View.VISIBLE) {
                ThemeEditorBinding b2 = makerActivity.binding;
                if (b2 != null) {
                    EditText editText = b2.editTextTitleMaker;
                    Intrinsics.checkNotNullExpressionValue((Object) editText, "binding.editTextTitleMaker");
                    // Scale 1.0 undoes the 0.75 shrink that MakerButtonClickListener applies when
                    // it opens the bar.
                    makerActivity.animateEditText(editText, 1.0f);
                    makerActivity.closeBottomBar(new ShowGridPreviewAction(makerActivity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            ThemeEditorBinding b3 = makerActivity.binding;
            if (b3 != null) {
                // This runs whether or not the bar was open, so the left panel ends up with a new
                // MakerClickListener after every tap.
                b3.leftPanel.setOnClickListener(new MakerClickListener(makerActivity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public MakerBlurClickListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
