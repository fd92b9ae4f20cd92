/*
 * Runnable that animates the height of map_top_view through the adapter's animateHeight, with 300
 * ms and a third argument of 0. It passes MapPinShowAction, built from the same view and adapter,
 * as the end action.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;

public final class MapTopViewRunnable implements Runnable {
    public final ChooserAdapter host;
    public final View view;

    public MapTopViewRunnable(ChooserAdapter chooserAdapter, View view) {
        this.host = chooserAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChooserAdapter host = this.host;
        View view = this.view;
        host.animateHeight(AnimationValueHelper.requireView(host, "this$0", view, "$view", R.id.map_top_view, "view.map_top_view"), 300L, 0, new MapPinShowAction(view, host));
    }
}
