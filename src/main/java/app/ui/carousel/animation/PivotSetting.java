/*
 * Sets a view's pivot on one axis from a stored value: -1 means the centre, -2 the far edge, and
 * any other value is an absolute pixel offset. Axis 0 sets X and axis 1 sets Y; any other axis
 * leaves the view unchanged.
 */
package app.ui.carousel.animation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PivotSetting {

    public final int axis;
    public final int value;

    public PivotSetting(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    /**
     * Uses the view's current size, so call it after layout. For a width of 200, -1 gives 100, -2
     * gives 200 and 30 gives 30; before layout the width is 0, so both -1 and -2 give 0.
     */
    public final void applyPivot(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int axis = this.axis;
        if (axis == 0) {
            view.setPivotX(
                    (float) (this.value == -1 ? (float) view.getWidth() * 0.5F : (this.value == -2 ? view.getWidth() : this.value))
            );
        } else if (axis == 1) {
            view.setPivotY(
                    (float)(this.value == -1 ? (float)view.getHeight() * 0.5F : (this.value == -2 ? view.getHeight() : this.value))
            );
        }
    }
}
