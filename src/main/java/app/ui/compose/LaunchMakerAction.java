/*
 * Kotlin Function0 callback that opens MakerActivity and closes the current activity. The intent
 * is started through the fragment's stored context, which must be non-null or checkNotNull throws.
 * The hosting activity is then finished if the fragment is still attached. It returns Unit to
 * satisfy the Function0 contract.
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

public final class LaunchMakerAction extends Lambda implements Function0 {
    public final ComposeFragment fragment;

    public LaunchMakerAction(ComposeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.fragment.getActivity(), MakerActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.fragment.context;
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        // getActivity() is null when the fragment is detached, so finish is only called when there
        // is an activity to close.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
