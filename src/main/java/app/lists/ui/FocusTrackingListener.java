/*
 * Keeps the adapter's pendingFlag equal to whether the view currently has focus.
 * ContactNameWatcher reads that flag to decide whether to react to text changes.
 */
package app.lists.ui;

import android.view.View;

import java.util.Objects;

public final class FocusTrackingListener implements View.OnFocusChangeListener {

    public final ListCellAdapter state;

	public FocusTrackingListener(ListCellAdapter state) {
		this.state = state;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		ListCellAdapter state2 = state;
		Objects.requireNonNull(state2);

		state2.pendingFlag = v.hasFocus();
	}
}
