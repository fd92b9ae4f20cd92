/*
 * Relays a ParallaxRecyclerView's scroll events to its optional userScrollListener. On every
 * scroll it first calls updateParallax on the background image of each visible parallax row. State
 * changes are only forwarded, and nothing is forwarded while no user listener is set.
 */
package app.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.views.ParallaxRecyclerView;

import app.lists.ui.ParallaxViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ParallaxScrollListener extends RecyclerView.OnScrollListener {
    public final ParallaxRecyclerView parallaxView;

    public ParallaxScrollListener(ParallaxRecyclerView parallaxRecyclerView) {
        this.parallaxView = parallaxRecyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.OnScrollListener listener = this.parallaxView.userScrollListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Update every visible parallax holder, then forward the event.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ParallaxViewHolder) {
                ((ParallaxViewHolder) holder).backgroundImage.updateParallax();
            }
        }
        // The user listener is read from the view on each call, after the parallax update, so one
        // set mid-scroll receives the following events.
        RecyclerView.OnScrollListener listener = this.parallaxView.userScrollListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onScrolled(recyclerView, dx, dy);
        }
    }
}
