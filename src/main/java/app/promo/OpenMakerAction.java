/*
 * Leaves the promo screen for MakerActivity when invoked. PromoSubmitListener hands it to
 * submitLink as the callback.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMakerAction extends Lambda implements Function0 {

    public final PromoFragment fragment;

    public OpenMakerAction(PromoFragment promoFragment) {
        super(0);
        this.fragment = promoFragment;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.fragment.getActivity(), MakerActivity.class);
        // Activities above an existing MakerActivity are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The activity is started through the fragment's hostContext, which must be non-null or
        // checkNotNull throws, while the intent itself was built from getActivity().
        Context context = this.fragment.hostContext;
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        // The current activity is finished afterwards, if the fragment is still attached to one.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
