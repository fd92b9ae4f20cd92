/*
 * Runnable that ends the animating state of the activity's mAppSideVer adapter and notifies it so
 * its rows rebind; MakerPanelRunnable schedules it three seconds after switching the flag on.
 */
package app.igen.spectrum.maker.actions;

import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppSideVerResetTask implements Runnable {
	public final MakerActivity activity;

	@Override
	public final void run() {
		MakerActivity makerActivity = this.activity;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		MenuAdapter menuAdapter = makerActivity.mAppSideVer;
		// If mAppSideVer has not been assigned yet, UninitializedPropertyAccessException is thrown
		// and nothing is reset.
		if (menuAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAppSideVer");
			throw null;
		}
		menuAdapter.animating = false;
		menuAdapter.notifyDataSetChanged();
	}

	public AppSideVerResetTask(MakerActivity activity) {
		this.activity = activity;
	}
}
