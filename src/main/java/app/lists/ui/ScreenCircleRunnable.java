/*
 * Runnable that, when run, finds more_circle_3 inside the stored view and passes it to
 * ChooserAdapter.animateScale with 1.2f, 200L, true and 1.0f, ending with a ClearSFlagLambdaB
 * built on the same adapter.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;

public final class ScreenCircleRunnable implements Runnable {

    public final ChooserAdapter screen;
    public final View moreCircleView;

    public ScreenCircleRunnable(ChooserAdapter aScreen, View aMoreCircleView) {
        this.screen = aScreen;
        this.moreCircleView = aMoreCircleView;
    }

    @Override
    public final void run() {
        ChooserAdapter aScreen = this.screen;
        View aView = this.moreCircleView;
        View moreCircle = aView.findViewById(R.id.more_circle_3);
        // The sixth argument, pivotAtTop, stays at its default, false.
        aScreen.animateScale(moreCircle, 1.2f, 200L, true, 1.0f, false, new ClearSFlagLambdaB(aScreen));
    }
}
