package app.alert.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.xdeveloperss.circleprogressview.CircleProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder {
    public TextView titleView;
    public AlertDialog toolbar;
    public CircleProgressView progressView;
    public FragmentActivity context;
    public View view;

    /**
     * Only the context is set here; every other field stays null until assigned.
     */
    public ProgressViewHolder(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
