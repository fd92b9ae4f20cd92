/*
 * Runnable that clears the animating flag on the activity's mAppHor adapter and notifies it so its
 * rows rebind; MakerPanelRunnable posts it three seconds after setting that flag.
 */
package app.igen.spectrum.maker.actions;

import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppHorResetTask implements Runnable {
	public final MakerActivity activity;

	@Override
	public final void run() {
		MakerActivity makerActivity = this.activity;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		MenuAdapter menuAdapter = makerActivity.mAppHor;
		// An unset mAppHor throws UninitializedPropertyAccessException, so this must only run
		// after the activity has created the adapter.
		if (menuAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAppHor");
			throw null;
		}
		menuAdapter.animating = false;
		menuAdapter.notifyDataSetChanged();
	}

	public AppHorResetTask(MakerActivity activity) {
		this.activity = activity;
	}
}
