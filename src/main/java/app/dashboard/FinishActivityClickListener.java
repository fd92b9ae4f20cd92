/*
 * Click listener bound to one AnalyzeAndServiceWebActivity. Any click finishes that activity,
 * which returns the user to the screen beneath it in the task.
 */
package app.dashboard;

import android.app.Activity;
import android.view.View;

import app.igen.spectrum.dashboard.AnalyzeAndServiceWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final AnalyzeAndServiceWebActivity activity;

    public FinishActivityClickListener(AnalyzeAndServiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = AnalyzeAndServiceWebActivity.STABLE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
