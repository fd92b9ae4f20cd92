/*
 * Runnable that animates the third circle and its line into a chooser view. It gets circle3
 * through AnimationValueHelper.requireView and line3 through findViewById, then passes both to the
 * adapter's animateCellIn with NoOpAction2 as the end action, so nothing follows.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;

public final class Circle3Runnable implements Runnable {
    public final ChooserAdapter host;
    public final View view;

    public Circle3Runnable(ChooserAdapter chooserAdapter, View view) {
        this.host = chooserAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChooserAdapter chooserAdapter = this.host;
        View view = this.view;
        View requireView = AnimationValueHelper.requireView(chooserAdapter, "this$0", view, "$view", R.id.circle3, "view.circle3");
        // line3 is looked up directly, without the requireView call used for circle3.
        View findViewById = view.findViewById(R.id.line3);
        chooserAdapter.animateCellIn(requireView, findViewById, NoOpAction2.INSTANCE);
    }
}
