/*
 * Runnable that sets animating back to false on the activity's mAppVer adapter and notifies it so
 * its rows rebind; MakerPanelRunnable posts it three seconds after turning the flag on.
 */
package app.igen.spectrum.maker.actions;

import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppVerResetTask implements Runnable {
	public final MakerActivity activity;

	@Override
	public final void run() {
		MakerActivity makerActivity = this.activity;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		MenuAdapter menuAdapter = makerActivity.mAppVer;
		// An unassigned mAppVer throws UninitializedPropertyAccessException, so the adapter must
		// exist before this runs.
		if (menuAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAppVer");
			throw null;
		}
		menuAdapter.animating = false;
		menuAdapter.notifyDataSetChanged();
	}

	public AppVerResetTask(MakerActivity activity) {
		this.activity = activity;
	}
}
