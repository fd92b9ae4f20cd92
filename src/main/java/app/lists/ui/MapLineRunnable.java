/*
 * Animates the height of the map_line_top view toward 15 dp in pixels, passing 150 and a new
 * UnsetFlagLambda for the owner to animateHeight.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.R;

public final class MapLineRunnable implements Runnable {
    public final ChooserAdapter owner;
    public final View view;

    public MapLineRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View lineView = this.view.findViewById(R.id.map_line_top);
        Context context = this.owner.context;
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // At 320 dpi the target is 320 / 160 × 15 = 30 px; the int cast drops any fraction.
        chooserAdapter.animateHeight(lineView, 150, (int) (((float) this.owner.context.getResources().getDisplayMetrics().densityDpi) / 160.0f * 15), new UnsetFlagLambda(this.owner));
    }
}
