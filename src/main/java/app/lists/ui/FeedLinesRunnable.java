/*
 * Once run, looks up one rectangle and two line views inside view by id. It hands them to
 * adapter.animateReveal with EmptyAction.INSTANCE as the action to finish with.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;

public final class FeedLinesRunnable  implements Runnable {
    public final View view;
    public final ChooserAdapter adapter;


    public final void run() {
        ChooserAdapter adapter = this.adapter;
        View view = this.view;
        View rect2 = view.findViewById(R.id.rect2);
        View line1 = view.findViewById(R.id.feeds_line2_1);
        View line2 = view.findViewById(R.id.feeds_line2_2);
        adapter.animateReveal(rect2, line1, line2, EmptyAction.INSTANCE);
    }

    public FeedLinesRunnable(ChooserAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }
}
