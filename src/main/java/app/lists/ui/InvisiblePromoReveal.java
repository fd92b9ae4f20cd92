/*
 * Reveals a cell's inner promo view by widening it to 105dp and fading it to full opacity, both
 * over 300 ms, and runs PromoSlashRunnable once the fade ends. The width conversion uses
 * densityDpi/160 pixels per dp, so at 480 dpi the target is 3 × 105 = 315 px.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import common.util.AnimationValueHelper;
import app.igen.spectrum.R;

public final class InvisiblePromoReveal implements Runnable {
    public final ChooserAdapter adapter;
    public final View view;

    public final void run() {
        ChooserAdapter chooserAdapter = this.adapter;
        View view = this.view;
        View innerView = AnimationValueHelper.findCheckedView(chooserAdapter, "this$0", view, "$view", R.id.cell_invisible_promo_inner, "view.cell_invisible_promo_inner");
        Context context = chooserAdapter.context;
        float xdpi = AnimationValueHelper.getCheckedDisplayMetrics(context, "context").xdpi;
        // target width is 105dp converted to pixels
        chooserAdapter.animateWidth(innerView, 300, (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160.0f) * 105.0f), NoOpAction.INSTANCE);
        // PromoSlashRunnable is tied to the fade, not to the width animation, though both take 300
        // ms.
        view.findViewById(R.id.cell_invisible_promo_inner).animate().alpha(1.0f).setDuration(300).withEndAction(new PromoSlashRunnable(chooserAdapter, view)).start();
    }

    public InvisiblePromoReveal(ChooserAdapter chooserAdapter, View view) {
        this.adapter = chooserAdapter;
        this.view = view;
    }
}
