/*
 * Animates the width of the content_line_5 view toward a pixel size derived from entry 4 of the
 * adapter's alternateHeights. It passes a new ClearFlagFunction for the owner as the last
 * argument.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.R;

public final class ContentLineFiveRunnable implements Runnable {
    public final ChooserAdapter owner;
    public final View view;

    public ContentLineFiveRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View lineView = this.view.findViewById(R.id.content_line_5);
        Context context = this.owner.context;
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // Converts dp to px as densityDpi / 160 times the entry, truncated by the int cast; at 420
        // dpi an entry of 15 gives 2.625 × 15 = 39.375, so 39 px.
        chooserAdapter.animateWidth(lineView, 300, (int) (((float) this.owner.context.getResources().getDisplayMetrics().densityDpi) / 160.0f * ((float) ((Number) this.owner.alternateHeights.get(4)).intValue())), new ClearFlagFunction(this.owner));
    }
}
