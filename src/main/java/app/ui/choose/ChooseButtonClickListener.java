/*
 * Releases the chooser activity's resources on any click; the clicked view is not used.
 */
package app.ui.choose;

import android.view.View;

import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseButtonClickListener implements View.OnClickListener {

    public final ChooseActivity activity;

    public ChooseButtonClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChooseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.releaseResources();
    }
}
