/*
 * Fades the action_img child of view to full opacity over 300 ms. When the fade ends, it runs a
 * ResetFlagRunnable for the adapter.
 */
package app.lists.ui;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

public final class ImageFadeRunnable  implements Runnable {
    public final View view;
    public final ChooserAdapter adapter;

    public final void run() {
        View view = this.view;
        ChooserAdapter adapter = this.adapter;
        ((ImageView)view.findViewById(R.id.action_img)).animate().alpha(1.0F).setDuration(300L).withEndAction(new ResetFlagRunnable(adapter)).start();
    }

    public ImageFadeRunnable(View view, ChooserAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }
}
