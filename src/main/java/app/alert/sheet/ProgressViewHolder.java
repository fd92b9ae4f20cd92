package app.alert.sheet;

import android.view.View;
import android.widget.TextView;

import com.xdeveloperss.circleprogressview.CircleProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder {
    public TextView titleView;
    public f.b.c.n_2 toolbar;
    public CircleProgressView progressView;
    public f.o.b.i0 context;
    public View view;

    /**
     * Only the context is set here; every other field stays null until assigned.
     */
    public ProgressViewHolder(f.o.b.i0 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
