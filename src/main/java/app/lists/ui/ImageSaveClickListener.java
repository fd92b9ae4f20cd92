/*
 * Reacts to a tap on a CategoryAdapter cell by invoking the adapter's onClickCell callback. It
 * passes the holder, the position captured at bind time, and a file name built from that category
 * entry's image resource.
 */
package app.lists.ui;

import android.view.View;

import app.model.AppEntry;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSaveClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public final ParallaxViewHolder holder;

    public final int position;

    public ImageSaveClickListener(CategoryAdapter categoryAdapter, ParallaxViewHolder parallaxViewHolder, int position) {
        this.adapter = categoryAdapter;
        this.holder = parallaxViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        ParallaxViewHolder parallaxViewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(parallaxViewHolder, "$viewHolder");
        // The name is the entry name of the AppEntry's image resource id plus ".jpg", so a
        // resource named sunset gives "sunset.jpg"; an id with no resource behind it throws
        // Resources.NotFoundException.
        categoryAdapter.onClickCell.invoke(parallaxViewHolder, position, Intrinsics.stringPlus(categoryAdapter.context.getResources().getResourceEntryName(((AppEntry) categoryAdapter.getCategories().get(position)).getImage()), ".jpg"));
    }
}
