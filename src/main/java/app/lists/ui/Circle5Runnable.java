/*
 * Runnable that animates the fifth circle and its line into a chooser view. Like the circle2 and
 * circle3 runnables, it gets the circle through requireView and the line through findViewById and
 * calls animateCellIn.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;

public final class Circle5Runnable implements Runnable {
    public final ChooserAdapter host;
    public final View view;

    public Circle5Runnable(ChooserAdapter chooserAdapter, View view) {
        this.host = chooserAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChooserAdapter chooserAdapter = this.host;
        View view = this.view;
        View requireView = AnimationValueHelper.requireView(chooserAdapter, "this$0", view, "$view", R.id.circle5, "view.circle5");
        View findViewById = view.findViewById(R.id.line5);
        // Unlike circles 2 and 3, this one passes a ClearFlagLambda bound to the adapter, so the
        // fifth animation's end triggers a follow-up.
        chooserAdapter.animateCellIn(requireView, findViewById, new ClearFlagLambda(chooserAdapter));
    }
}
