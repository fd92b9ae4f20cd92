/*
 * Completion passed to LinkSubmitHelper.submitLink by SubmitClickListener: it launches
 * MakerActivity from the fragment's context with CLEAR_TOP, then finishes the activity hosting the
 * fragment.
 */
package app.feeds.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMakerAction extends Lambda implements Function0 {
    public OpenMakerAction(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        Intent intent = new Intent(this.owner.getActivity(), MakerActivity.class);
        // Activities above an existing MakerActivity are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.owner.context;
        // A null context throws here, before anything is launched or finished.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        Activity activity = this.owner.getActivity();
        // When the fragment has no activity by now, the launch still happens but nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public final LinkInputFragment owner;
}
