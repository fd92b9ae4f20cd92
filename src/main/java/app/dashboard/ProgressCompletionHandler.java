/*
 * Receives template-loading progress as a completion flag and a percentage, and shows it on the
 * container activity's progress views. Above 30 percent the title switches to a fixed message, and
 * the circle animates to each new value. On completion it logs a load event and records in shared
 * preferences that templates finished loading. It then shrinks the circle to nothing, with a
 * ProgressStartAction wrapped in a BoolAnimEndListener on that animation.
 */
package app.dashboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.alert.sheet.BoolAnimEndListener;
import app.alert.sheet.PrefsHelper;
import app.alert.sheet.ProgressStartAction;
import app.alert.sheet.ProgressViewHolder;
import app.igen.spectrum.R;
import app.igen.spectrum.dashboard.DashboardContainerActivity;

import com.xdeveloperss.circleprogressview.CircleProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressCompletionHandler extends Lambda implements Function2 {
    public final DashboardContainerActivity activity;

    public ProgressCompletionHandler(DashboardContainerActivity dashboardContainerActivity) {
        super(2);
        this.activity = dashboardContainerActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean isComplete = ((Boolean) obj).booleanValue();
        float percentage = ((Number) obj2).floatValue();
        // Example: 45 sets the message and animates the circle to 45, while 20 only moves the
        // circle. The text is set again on every call above 30.
        if (percentage > 30) {
            ProgressViewHolder viewHolder = this.activity.getProgressHolder();
            String string = this.activity.getString(R.string.amaze_you);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.amaze_you)");
            Intrinsics.checkNotNullParameter(string, "text");
            TextView textView = viewHolder.titleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressMessage");
                throw null;
            }
            textView.setText(string);
        }
        CircleProgressView progressView = this.activity.getProgressHolder().progressView;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCircleView");
            throw null;
        }
        // Each update is animated over 300 ms instead of jumping to the new value.
        progressView.setValueAnimated(percentage, 300L);
        if (isComplete) {
            PrefsHelper instance = PrefsHelper.instance;
            instance.logEvent("TemplateLoad", "1.0");
            (instance.editor = instance.prefs.edit()).putBoolean("template_load_complete", true).apply();
            ProgressViewHolder viewHolder = this.activity.getProgressHolder();
            CircleProgressView circleView = viewHolder.progressView;
            if (circleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCircleView");
                throw null;
            }
            ProgressStartAction progressStartAction = new ProgressStartAction(viewHolder);
            AnimatorSet animatorSet = new AnimatorSet();
            // The circle scales from full size to zero on both axes over 400 ms at a constant
            // rate.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(circleView, View.SCALE_X, new float[]{1.0f, 0.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(circleView, View.SCALE_Y, new float[]{1.0f, 0.0f});
            scaleX.setDuration(400L);
            scaleY.setDuration(400L);
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
            animatorSet.addListener(new BoolAnimEndListener(progressStartAction));
        }
        return Unit.INSTANCE;
    }
}
