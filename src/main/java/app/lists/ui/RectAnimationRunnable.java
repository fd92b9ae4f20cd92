/*
 * Starts the reveal step of a ChooserAdapter cell animation. It finds the cell's rect3 view and
 * its two feeds_line3 lines and passes all three to animateReveal. A new ResetFlagLambda goes
 * along as the callback, so clickLocked is cleared whenever animateReveal invokes it.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RectAnimationRunnable implements Runnable {
    public final ChooserAdapter owner;

    public final View rootView;

    public RectAnimationRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.rootView = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View view = this.rootView;
        View rectView = AnimationValueHelper.findCheckedView(chooserAdapter, "this$0", view, "$view", R.id.rect3, "view.rect3");
        View firstLine = view.findViewById(R.id.feeds_line3_1);
        Intrinsics.checkNotNullExpressionValue(firstLine, "view.feeds_line3_1");
        View secondLine = view.findViewById(R.id.feeds_line3_2);
        Intrinsics.checkNotNullExpressionValue(secondLine, "view.feeds_line3_2");
        chooserAdapter.animateReveal(rectView, firstLine, secondLine, new ResetFlagLambda(chooserAdapter));
    }
}
