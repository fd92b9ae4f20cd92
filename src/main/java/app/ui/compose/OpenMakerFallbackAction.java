/*
 * Runs the same launch-and-finish sequence for a DialActionFragment: it starts MakerActivity with
 * CLEAR_TOP through the fragment's context, then finishes the fragment's activity if there is one.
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

public final class OpenMakerFallbackAction extends Lambda implements Function0 {
    public final DialActionFragment fragment;

    public OpenMakerFallbackAction(DialActionFragment dialActionFragment) {
        super(0);
        this.fragment = dialActionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Intent intent = new Intent(this.fragment.getActivity(), MakerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.fragment.context;
        // The fragment's context must be set, or this throws before anything is launched.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
