/*
 * On ACTION_DOWN, stores the captured index in scrollOffsetA and -1 in scrollOffsetB. It returns
 * false, so the touch is never consumed and normal handling continues.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class TouchDownListener implements View.OnTouchListener {

    public final ListCellAdapter target;
    public final int index;

	public TouchDownListener(ListCellAdapter target, int index) {
		this.target = target;
		this.index = index;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ListCellAdapter target2 = target;
		Objects.requireNonNull(target2);

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			target2.scrollOffsetB = -1;
			target2.scrollOffsetA = index;
		}

		return false;
	}
}
