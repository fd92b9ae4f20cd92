/*
 * When run, calls DiscreteScrollView.notifyCurrentItemChanged on the view given at construction,
 * so that call can be posted as a task.
 */
package app.carousel.adapter;

import app.igen.spectrum.carousel.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollViewRunnable implements Runnable {
    public final DiscreteScrollView scrollView;

    public final void run() {
        DiscreteScrollView view = this.scrollView;
        Intrinsics.checkNotNullParameter(view, "this$0");
        DiscreteScrollView.notifyCurrentItemChanged(view);
    }

    public ScrollViewRunnable(DiscreteScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
