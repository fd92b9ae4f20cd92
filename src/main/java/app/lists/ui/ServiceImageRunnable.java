/*
 * Runnable that starts the service image's scale animation with 1.3f, 200 ms, true, 1.0f and
 * false. It passes ServiceLinesAnimator, built from the same view and adapter, as the end action,
 * so the service lines animate next.
 */
package app.lists.ui;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

public final class ServiceImageRunnable implements Runnable {
    public final ChooserAdapter host;
    public final View view;

    public ServiceImageRunnable(ChooserAdapter chooserAdapter, View view) {
        this.host = chooserAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChooserAdapter chooserAdapter = this.host;
        View view = this.view;
        // The cast requires service_img to be an ImageView in this layout, or it throws
        // ClassCastException.
        ImageView imageView = (ImageView) view.findViewById(R.id.service_img);
        chooserAdapter.animateScale(imageView, 1.3f, 200L, true, 1.0f, false, new ServiceLinesAnimator(view, chooserAdapter));
    }
}
