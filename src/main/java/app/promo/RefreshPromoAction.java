/*
 * Clears the current selection in the fragment's creation callbacks when invoked and returns Unit.
 * PromoBackListener attaches it to the back button's animation call.
 */
package app.promo;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshPromoAction extends Lambda implements Function0 {

    public final  PromoFragment fragment;

    public RefreshPromoAction(PromoFragment promoFragment) {
        super(0);
        this.fragment = promoFragment;
    }

    @Override
    public Object invoke() {
        TemplateViewCallbacks creation = this.fragment.creation;
        // creation must be set by the time this runs, or checkNotNull throws.
        Intrinsics.checkNotNull(creation);
        creation.clearSelection();
        return Unit.INSTANCE;
    }
}
