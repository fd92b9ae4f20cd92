/*
 * When run, finds the circle4 and line4 views inside the given cell and passes both to
 * ChooserAdapter.animateCellIn, with NoOpAction2.INSTANCE as the third argument.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;

public final class CircleLineRunnable implements Runnable {
    public final ChooserAdapter owner;
    public final View view;

    public CircleLineRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View cellView = this.view;
        // findViewById returns null if the cell lacks these ids, and that null is passed on
        // unchanged.
        View circleView = cellView.findViewById(R.id.circle4);
        View lineView = this.view.findViewById(R.id.line4);
        chooserAdapter.animateCellIn(circleView, lineView, NoOpAction2.INSTANCE);
    }
}
