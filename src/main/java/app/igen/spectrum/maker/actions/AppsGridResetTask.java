/*
 * Runnable that clears the animating flag on the activity's mAppsGrid adapter and notifies it so
 * the grid rebinds; MakerPanelRunnable posts it three seconds after turning that flag on.
 */
package app.igen.spectrum.maker.actions;

import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppsGridResetTask implements Runnable {
	public final MakerActivity activity;

	@Override
	public final void run() {
		MakerActivity makerActivity = this.activity;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		MenuAdapter menuAdapter = makerActivity.mAppsGrid;
		// Running this before mAppsGrid is assigned throws UninitializedPropertyAccessException
		// instead of resetting anything.
		if (menuAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAppsGrid");
			throw null;
		}
		menuAdapter.animating = false;
		menuAdapter.notifyDataSetChanged();
	}

	public AppsGridResetTask(MakerActivity activity) {
		this.activity = activity;
	}
}
