/*
 * Provides a one-argument completion that opens PreviewActivity for a result under request code 3,
 * replacing the default transition with a fade.
 */
package app.igen.spectrum.maker.actions;

import android.content.Intent;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.maker.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
* Open preview activity
*/

public final class OpenPreviewAction extends Lambda implements Function1 {

    public final MakerActivity activity;

    public OpenPreviewAction(MakerActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Boolean, and null or any other type throws when it is cast and
        // unboxed.
        final boolean outsideAppClick = (boolean)o;

        final Intent intent = new Intent(activity.getApplicationContext(), PreviewActivity.class);

        // necessary to disable animation
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        activity.startActivityForResult(intent, 3);
        // The fade override comes right after the launch, and the NO_ANIMATION flag keeps the
        // system transition from playing instead.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        return Unit.INSTANCE;
    }
}
