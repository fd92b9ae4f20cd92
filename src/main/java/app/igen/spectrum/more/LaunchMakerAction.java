/*
 * A no-argument callback that, when invoked, starts MakerActivity through the barcode fragment's
 * context. It then finishes the fragment's activity if the fragment still has one.
 * SubmitClickListener passes it to submitLink.
 */
package app.igen.spectrum.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchMakerAction extends Lambda<Unit> implements Function0<Unit> {
    public final BarCodeFragment fragment;

    public LaunchMakerAction(BarCodeFragment barCodeFragment) {
        super(0);
        this.fragment = barCodeFragment;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(this.fragment.getActivity(), MakerActivity.class);
        // If MakerActivity already runs in the task, the activities above it are closed instead of
        // another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.fragment.context;
        // Throws if the fragment's context is null.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
