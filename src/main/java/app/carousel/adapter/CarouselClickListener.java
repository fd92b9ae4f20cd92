/*
 * Handles a click on a TemplateCarouselAdapter cell. It logs the captured and current positions
 * and scrolls the adapter's RecyclerView to the holder's current position. It then calls the
 * adapter's onClickCallback with that position, the holder's card container and the captured
 * template.
 */
package app.carousel.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ThumbnailItem;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselClickListener implements View.OnClickListener {
    /**
     * Position captured when the listener was built; it is only logged, never used for scrolling
     * or the callback.
     */
    public final int position;
    public final TemplateCarouselAdapter.CarouselViewHolder item;
    public final TemplateCarouselAdapter presenter;
    /**
     * Passed through unchanged as the callback's third argument.
     */
    public final ThumbnailItem template;

    public final void onClick(View view) {
        int position = this.position;
        TemplateCarouselAdapter.CarouselViewHolder item = this.item;
        TemplateCarouselAdapter presenter = this.presenter;
        ThumbnailItem template = this.template;
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(presenter, "this$1");
        Intrinsics.checkNotNullParameter(template, "$template");
        // Logs both the captured position and item.getAdapterPosition(), since the holder may have been rebound
        // since capture.
        Log.d("TemplateCarouselAdapter Index: ", String.valueOf(position));
        Log.d("TemplateCarouselAdapter Adap: ", String.valueOf(item.getAdapterPosition()));
        // presenter.recyclerView must be set before any click, otherwise checkNotNull fails.
        RecyclerView recycler = presenter.recyclerView;
        Intrinsics.checkNotNull(recycler);
        // Runs before the callback, and both use item.getAdapterPosition() rather than the captured position.
        recycler.smoothScrollToPosition(item.getAdapterPosition());
        presenter.onClickCallback.invoke(item.getAdapterPosition(), item.cardContainer, template);
    }

    public CarouselClickListener(int position, TemplateCarouselAdapter.CarouselViewHolder item, TemplateCarouselAdapter presenter, ThumbnailItem template) {
        this.position = position;
        this.item = item;
        this.presenter = presenter;
        this.template = template;
    }
}
