/*
 * Starts a width animation on content_line_4, sized from entry 3 of alternateHeights, with
 * NoOpAction.INSTANCE as the last argument to animateWidth.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.R;

public final class ContentLineFourRunnable implements Runnable {
    public final ChooserAdapter owner;
    public final View view;

    public ContentLineFourRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View lineView = this.view.findViewById(R.id.content_line_4);
        Context context = this.owner.context;
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // Uses the same dp-to-px rule, densityDpi / 160 × entry: at 480 dpi an entry of 40 yields
        // 3 × 40 = 120 px, passed along with 300 to animateWidth.
        chooserAdapter.animateWidth(lineView, 300, (int) (((float) this.owner.context.getResources().getDisplayMetrics().densityDpi) / 160.0f * ((float) ((Number) this.owner.alternateHeights.get(3)).intValue())), NoOpAction.INSTANCE);
    }
}
