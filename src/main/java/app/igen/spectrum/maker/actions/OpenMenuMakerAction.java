/*
 * Function0 callback that opens MenuMakerActivity with no transition animation, passing along the
 * activity's carouselItems list.
 */
package app.igen.spectrum.maker.actions;

import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.maker.MenuMakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMenuMakerAction extends Lambda implements Function0 {
	public final MakerActivity activity;

	@Override
	public Object invoke() {
		Intent intent = new Intent(activity, MenuMakerActivity.class);
		// MenuMakerActivity opens without a transition.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The list travels under the standard Intent.EXTRA_STREAM key, so MenuMakerActivity has to
		// read it back with that key as a parcelable list.
		intent.putParcelableArrayListExtra("android.intent.extra.STREAM", activity.carouselItems);
		activity.startActivity(intent);
		return Unit.INSTANCE;
	}

	public OpenMenuMakerAction(MakerActivity activity) {
		super(0);
		this.activity = activity;
	}
}
