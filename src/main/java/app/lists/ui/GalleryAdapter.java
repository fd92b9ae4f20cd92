/*
 * Shows a grid of gallery images with an add cell in front while fewer than 21 images exist.
 * getItemCount adds one cell below that limit, and onBindViewHolder shifts positions to match:
 * position 0 becomes the tinted add icon and position n shows item n-1. Each cell's image reports
 * its adapter position, not an item index, to the click function. The grayscale flag desaturates
 * each bound cell, and updateItems swaps the list and redraws.
 */
package app.lists.ui;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.gallery.images.GalleryImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Called with the tapped cell's adapter position; below 21 items position 0 is the add cell
     * and position p is item p-1, at 21 or more position p is item p.
     */
    public final Function1<Integer, Unit> itemClickListener;

    /**
     * When true, each bind ends by applying a zero-saturation filter, which replaces the tint or
     * cleared filter set earlier in the same bind.
     */
    public boolean grayscale;

    /**
     * Replaced as a whole by updateItems; its size decides whether the add cell exists and how
     * positions map to items.
     */
    public List<GalleryImage> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(galleryViewHolder, "myViewHolder");
        Function1<Integer, Unit> listener = this.itemClickListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        View view = galleryViewHolder.cellView;
        ImageView imageView;
        if (position == 0) {
            // While there is room for more images, the first cell is the add button
            if (this.items.size() < 21) {
                ((ImageView) view.findViewById(R.id.images_gallery_cell_image)).setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The add icon is tinted with main_color using SRC_ATOP, which recolors only its
                // opaque pixels; image cells clear the filter because holders are reused between
                // the two kinds.
                imageView = (ImageView) view.findViewById(R.id.images_gallery_cell_image);
                Context context = view.getContext();
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add));
                ((ImageView) view.findViewById(R.id.images_gallery_cell_image)).setColorFilter(view.getContext().getColor(R.color.main_color), PorterDuff.Mode.SRC_ATOP);
            } else {
                // At 21 or more items position 0 lands here and shows items[0] like any other
                // image cell.
                imageView = (ImageView) view.findViewById(R.id.images_gallery_cell_image);
                imageView.setImageURI(this.items.get(position).uri);
                imageView.clearColorFilter();
            }
        } else {
            ((ImageView) view.findViewById(R.id.images_gallery_cell_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView = (ImageView) view.findViewById(R.id.images_gallery_cell_image);
            // Below 21 items the index is shifted back by one to skip the add cell: with 5 items,
            // position 3 shows items[2]. At 21 or more there is no shift.
            imageView.setImageURI(this.items.get(this.items.size() < 21 ? position - 1 : position).uri);
            imageView.clearColorFilter();
        }
        if (this.grayscale) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps each pixel to gray, and this filter also overrides the add icon's
            // tint.
            matrix.setSaturation(0.0f);
            ((ImageView) view.findViewById(R.id.images_gallery_cell_image)).setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        // A new IndexClickListener is set on each bind, so a recycled holder reports the position
        // it now shows.
        view.findViewById(R.id.images_gallery_cell_image).setOnClickListener(new IndexClickListener(listener, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the cell to the grid itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.images_gallery_cell, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new GalleryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        // With fewer than 21 items the count is size + 1, so 20 items give 21 cells. At 21 or more
        // items each item gets one cell.
        int itemCount = size;
        int limit = 21;
        // One extra cell for the add button until the limit is reached
        if (size < limit) {
            itemCount = this.items.size() + 1;
        }
        return itemCount;
    }

    public GalleryAdapter(Context context, boolean grayscale, List<GalleryImage> items, boolean flag, Function1<? super Integer, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.grayscale = grayscale;
        this.items = items;
        // The unchecked cast to Function1<Integer, Unit> holds because the listener is only
        // invoked through IndexClickListener with an int position.
        this.itemClickListener = (Function1<Integer, Unit>) listener;
    }

    /**
     * Shows the given images instead of the current ones.
     */
    public final void updateItems(List<GalleryImage> images) {
        this.items = images;
        // getItemCount depends on the new size, so this refresh also decides again whether the add
        // cell appears.
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static holder, so it keeps a reference to the enclosing adapter; cellView is
     * the same object as itemView.
     */
    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public View cellView;

        public GalleryViewHolder(View rootView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(GalleryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView");
            this.cellView = rootView;
        }
    }

}
