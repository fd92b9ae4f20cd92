/*
 * Function0 that starts scale animations on the two promo circles through the adapter's
 * animateScale. Both calls use the same arguments: 1.2f, 200 ms, true, 1.0f and false. Only the
 * end actions differ: the top circle ends with NoOpAction2, and the bottom one with a
 * ClearSFlagLambdaC bound to the adapter.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoCirclesAnimator extends Lambda implements Function0 {
    public final ChooserAdapter host;
    public final View rootView;

    public PromoCirclesAnimator(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.host = chooserAdapter;
        this.rootView = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ChooserAdapter chooserAdapter = this.host;
        // Both circles are looked up from rootView each time invoke runs.
        View findViewById = this.rootView.findViewById(R.id.promo_circle_top);
        chooserAdapter.animateScale(findViewById, 1.2f, 200L, true, 1.0f, false, NoOpAction2.INSTANCE);
        ChooserAdapter chooserAdapter2 = this.host;
        View findViewById2 = this.rootView.findViewById(R.id.promo_circle_bottom);
        // Only this call carries a follow-up, so work tied to the end of the pair hangs on the
        // bottom circle's animation.
        chooserAdapter2.animateScale(findViewById2, 1.2f, 200L, true, 1.0f, false, new ClearSFlagLambdaC(this.host));
        return Unit.INSTANCE;
    }
}
