/*
 * Starts MakerActivity through the payment fragment's context and finishes the fragment's
 * activity, returning Unit; this is the same launch-and-finish sequence the content block version
 * runs for its fragment.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMakerAction extends Lambda implements Function0 {
    public final PaymentFragment fragment;

    public OpenMakerAction(PaymentFragment paymentFragment) {
        super(0);
        this.fragment = paymentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Intent intent = new Intent(this.fragment.getActivity(), MakerActivity.class);
        // An existing MakerActivity in the task is reused and the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.fragment.context;
        // context must be non-null, or this throws and nothing is launched.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        // A detached fragment returns a null activity; then only the launch happens and nothing is
        // finished.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
