/*
 * DoneClickListener hands this callback to LinkSubmitHelper.submitLink. It starts MakerActivity
 * from the host's context, then finishes the host's activity if there is one, and returns Unit as
 * Function0 requires.
 */
package app.media.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the maker screen and closes the current activity once the link has been submitted.

public final class OpenMakerAction extends Lambda implements Function0 {

    public final MediaVideoTemplate host;
    @Override
     public Object invoke() {
        Intent intent = new Intent(this.host.getActivity(), MakerActivity.class);

        // CLEAR_TOP closes any activities above an existing MakerActivity in the task instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.host.context;
        Objects.requireNonNull(context);
        context.startActivity(intent);

        Activity activity = this.host.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
    public OpenMakerAction(MediaVideoTemplate mediaVideoTemplate) {
        super(0);
        this.host = mediaVideoTemplate;
    }
}
