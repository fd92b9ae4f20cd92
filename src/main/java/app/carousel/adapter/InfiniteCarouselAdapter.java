/*
 * Wraps another adapter so a DiscreteScrollView can scroll without end. With more than one wrapped
 * item it reports Integer.MAX_VALUE positions and starts at the midpoint 1073741823. It maps each
 * position back to a real index by modulo; with fewer items it passes counts straight through.
 * Creation and binding are delegated, and an observer on the wrapped adapter turns its changes
 * into resets or full-range updates here. The layout manager kept between attach and detach serves
 * both the observer and near-end binding.
 */
package app.carousel.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.carousel.DiscreteScrollLayoutManager;
import app.igen.spectrum.carousel.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteCarouselAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements DiscreteScrollLayoutManager.InitialPositionProvider {

    public final RecyclerView.Adapter<T> wrappedAdapter;
    public DiscreteScrollLayoutManager layoutManager;

    /**
     * Registered on the wrapped adapter in the constructor, so every change there is re-announced
     * over the virtual range.
     */
    public final class InfiniteDataObserver extends RecyclerView.AdapterDataObserver {
        public InfiniteDataObserver() {
            super();
            Intrinsics.checkNotNullParameter(InfiniteCarouselAdapter.this, "this$0");
        }

        @Override
        public void onChanged() {
            InfiniteCarouselAdapter<T> adapter = InfiniteCarouselAdapter.this;
            // Any insert, remove, move or full change resets to the start position (midpoint or
            // 0), since a new item count shifts which real item each virtual position maps to;
            // then everything is redrawn.
            int position = adapter.isInfinite() ? 1073741823 : 0;
            DiscreteScrollLayoutManager manager = adapter.layoutManager;
            Intrinsics.checkNotNull(manager);
            manager.scrollToPosition(position);
            InfiniteCarouselAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            InfiniteCarouselAdapter<T> adapter = InfiniteCarouselAdapter.this;
            // One real item appears at many virtual positions, so the change is announced over the
            // whole range from 0 to getItemCount() with the payload; positionStart and itemCount
            // are ignored.
            int count = adapter.getItemCount();
            adapter.notifyItemRangeChanged(0, count, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            this.onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            this.onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            this.onChanged();
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions within 100 of either end are not bound. Instead scrollToPosition gets the current item's
        // real index shifted back to the midpoint, e.g. real index 2 gives 1073741825.
        if (isNearBoundary(position)) {
            DiscreteScrollLayoutManager manager = layoutManager;
            Intrinsics.checkNotNull(manager);
            int realPosition = toRealPosition(manager.currentPosition);
            DiscreteScrollLayoutManager manager2 = layoutManager;
            Intrinsics.checkNotNull(manager2);
            manager2.scrollToPosition(realPosition + 1073741823);
        } else {
            RecyclerView.Adapter<T> wrappedAdapter = this.wrappedAdapter;
            int adapterposition = this.toRealPosition(position);
            wrappedAdapter.onBindViewHolder(holder, adapterposition);
        }
    }

    @Override
    public int getItemCount() {
        // With one or zero wrapped items the count passes through and nothing loops.
        return this.isInfinite() ? Integer.MAX_VALUE : this.wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the real item, so recycled holders match the wrapped adapter's
        // types.
        return this.wrappedAdapter.getItemViewType(toRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The wrapped adapter is told of the attach before the type check, so it sees the attach
        // even when this method throws.
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        if (!(recyclerView instanceof DiscreteScrollView)) {
            throw new RuntimeException("Wrong RecyclerView.");
        }
        // Cleared again in onDetachedFromRecyclerView(). After that, data changes and binds near the ends fail
        // checkNotNull.
        this.layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        T holder = this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        Intrinsics.checkNotNullExpressionValue(holder, "wrapped.onCreateViewHolder(parent, viewType)");
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        this.layoutManager = null;
    }

    @Override
    public int getInitialPosition() {
        // Same start position the observer resets to; toRealPosition maps it to real index 0.
        return isInfinite() ? 1073741823 : 0;
    }

    public final boolean isInfinite() {
        return this.wrappedAdapter.getItemCount() > 1;
    }

    // True when the position is close to either end of the virtual range.
    public final boolean isNearBoundary(int position) {
        boolean nearBoundary = false;
        // Bounds are inclusive: 100 and 2147483547 count as near, while 101 and 2147483546 do not.
        if (this.isInfinite() && (position <= 100 || position >= 2147483547)) {
            nearBoundary = true;
        }

        return nearBoundary;
    }

    // Maps a position in the virtual range back to a position in the wrapped adapter.
    public final int toRealPosition(int position) {
        // Below the midpoint the distance back to it wraps from the end. With 5 items, 1073741822
        // gives offset 1 and index 4, and 1073741818 gives offset 0 and index 0. From the midpoint
        // up, 1073741825 gives 2. An empty wrapped adapter makes the modulo divide by zero.
        if (position < 1073741823) {
            int offset = (1073741823 - position) % this.wrappedAdapter.getItemCount();
            return offset == 0 ? 0 : this.wrappedAdapter.getItemCount() - offset;
        } else {
            return (position - 1073741823) % this.wrappedAdapter.getItemCount();
        }
    }

    public InfiniteCarouselAdapter(RecyclerView.Adapter<T> wrapped) {
        super();
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrappedAdapter = wrapped;
        InfiniteDataObserver observer = new InfiniteDataObserver();

        wrapped.registerAdapterDataObserver(observer);
    }
}
