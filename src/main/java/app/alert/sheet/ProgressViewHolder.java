/*
 * Holds the views of a progress dialog for a FragmentActivity. show inflates the progress layout,
 * keeps its message view and progress circle in fields, shows them in a non-cancellable
 * AlertDialog kept in toolbar, and grows the circle in. All of these fields stay null until show
 * runs.
 */
package app.alert.sheet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.xdeveloperss.circleprogressview.CircleProgressView;

import app.igen.spectrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder {
    public TextView titleView;
    /**
     * The dialog created by show; null before show is called.
     */
    public AlertDialog toolbar;
    public CircleProgressView progressView;
    public FragmentActivity context;
    public View view;

    /**
     * Only stores the activity; nothing is inflated until show.
     */
    public ProgressViewHolder(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Shows the progress circle in a dialog; the circle grows in over 400 ms (the reverse of its
     * exit in ProgressCompletionHandler), then the completion gets true.
     */
    public void show(Function1<? super Boolean, Unit> completion) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_template_progress, null);
        titleView = view.findViewById(R.id.template_progress_message);
        progressView = view.findViewById(R.id.template_progress_circle);
        // With setCancelable(false), back presses and outside taps do not close the dialog, so
        // whoever holds this object must dismiss toolbar.
        toolbar = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale from 0 to 1 together, so the circle grows outward from its centre, where
        // the scale pivot sits by default.
        animatorSet.playTogether(ObjectAnimator.ofFloat(progressView, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(progressView, View.SCALE_Y, 0f, 1f));
        animatorSet.setDuration(400L);
        animatorSet.addListener(new BoolAnimEndListener(completion));
        animatorSet.start();
    }
}
