/*
 * Adapts a DiscreteScrollView.ScrollListener to the ScrollStateChangeListener interface by holding
 * it as adaptee.
 */
package app.carousel.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.carousel.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterWrapper<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {
    public final DiscreteScrollView.ScrollListener<T> adaptee;

    /**
     * Two wrappers are equal when their adaptees are equal, so a new wrapper around the same
     * listener matches an earlier one.
     */
    public boolean equals(Object other) {
        return other instanceof AdapterWrapper ? Intrinsics.areEqual(this.adaptee, ((AdapterWrapper) other).adaptee) : super.equals(other);
    }

    public AdapterWrapper(DiscreteScrollView.ScrollListener<T> adaptee) {
        Intrinsics.checkNotNullParameter(adaptee, "adaptee");
        this.adaptee = adaptee;
    }
}
