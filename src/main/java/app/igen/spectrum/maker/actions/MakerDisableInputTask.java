/*
 * Runnable that locks title editing on the maker screen. It disables the title EditText and makes
 * the title edit button disabled and unclickable. It re-reads the activity's binding before each
 * change and throws if the binding was never set.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerDisableInputTask implements Runnable {

    public final MakerActivity activity;

    public MakerDisableInputTask(MakerActivity makerActivity) {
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
        themeEditorBinding.editTextTitleMaker.setEnabled(false);
        ThemeEditorBinding themeEditorBinding2 = makerActivity.binding;
        if (themeEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        themeEditorBinding2.titleEditButton.setEnabled(false);
        ThemeEditorBinding themeEditorBinding3 = makerActivity.binding;
        if (themeEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clickable is cleared as well as enabled, so a later setEnabled(true) alone leaves the
        // button unclickable.
        themeEditorBinding3.titleEditButton.setClickable(false);
    }
}
