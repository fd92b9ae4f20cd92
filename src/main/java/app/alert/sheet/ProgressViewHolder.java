package app.alert.sheet;

import android.view.View;
import android.widget.TextView;

import com.xdeveloperss.circleprogressview.CircleProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder {
    public TextView titleView;
    public androidx.appcompat.app.AlertDialog toolbar;
    public CircleProgressView progressView;
    public androidx.fragment.app.FragmentActivity context;
    public View view;

    /**
     * Only the context is set here; every other field stays null until assigned.
     */
    public ProgressViewHolder(androidx.fragment.app.FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
