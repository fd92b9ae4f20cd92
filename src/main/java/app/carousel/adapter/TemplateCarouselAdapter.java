/*
 * Feeds a fixed number of template thumbnails for one category into a RecyclerView carousel.
 * onCreateViewHolder inflates a card cell, checks that its required children exist and applies the
 * shared layout params. onBindViewHolder asks TemplateCatalog for the visible template at the
 * bound position, resolves its thumbnail file through FileManager and attaches a click listener
 * that carries the position, holder, adapter and template. chooseType is read at each bind, so a
 * new value only shows in cells bound after the change.
 */
package app.carousel.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.FileManager;
import app.alert.sheet.CategoryKind;
import app.igen.spectrum.databinding.CardPairBinding;
import app.action.ImageFileRef;
import app.action.TemplateCatalog;
import app.action.ThumbnailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCarouselAdapter extends RecyclerView.Adapter<TemplateCarouselAdapter.CarouselViewHolder> {

    /**
     * Read on every bind and never cached per cell, so changing it alters what later binds look
     * up.
     */
    public CategoryKind chooseType;

    /**
     * Takes a position, a view and a template; each CarouselClickListener gets this adapter, so it
     * can reach this field.
     */
    public Function3<? super Integer, ? super View, ? super ThumbnailItem, Unit> onClickCallback;
    /**
     * One instance is set on every inflated cell, so all cells share the same size, and any change
     * to it affects them all.
     */
    public final ViewGroup.LayoutParams layoutParams;
    /**
     * Fixed at construction. Every position from 0 to itemCount - 1 is passed to
     * TemplateCatalog.helper.getVisibleTemplate, so the catalog must hold at least that many entries for
     * chooseType.
     */
    public final int itemCount;
    /**
     * Stays null until the adapter is attached to a RecyclerView.
     */
    public RecyclerView recyclerView;


    /**
     * Keeps the binding plus direct references to the image, container and secondary card, so
     * binds don't repeat view lookups.
     */
    public final class CarouselViewHolder extends RecyclerView.ViewHolder {

        public CardPairBinding binding;
        public ImageView imageView;
        public FrameLayout overlay;
        public CardView cardContainer;

        public CarouselViewHolder(CardPairBinding binding) {
            // The binding's primary card becomes the holder's item view.
            super(binding.primaryCard);
            this.binding = binding;
            ImageView imageView = binding.cardImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.carouselImage");
            this.imageView = imageView;
            FrameLayout overlay = this.binding.cardContainer;
            Intrinsics.checkNotNullExpressionValue(overlay, "binding.overlay");
            this.overlay = overlay;
            CardView cardContainer = this.binding.secondaryCard;
            Intrinsics.checkNotNullExpressionValue(cardContainer, "binding.carouselCardContainer");
            this.cardContainer = cardContainer;
        }
    }

    public TemplateCarouselAdapter(
        CategoryKind chooseType,
        ViewGroup.LayoutParams layoutParams,
        int itemCount,
        Function3<? super Integer, ? super View, ? super ThumbnailItem, Unit> onClickCurrentCarousel) {
        this.chooseType = chooseType;
        this.layoutParams = layoutParams;
        this.itemCount = itemCount;
        onClickCallback = onClickCurrentCarousel;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View itemView = LayoutInflater.from(p0.getContext()).inflate(
                R.layout.carousel_template_cell, p0, false
        );
        // Bind the required child views; report the first one that is missing
        int missingId = R.id.carouselImage;
        ImageView carouselImage = (ImageView) itemView.findViewById(R.id.carouselImage);
        if (carouselImage != null) {
            // missingId moves forward before each lookup, so if the image is found but the overlay
            // is not, the error names the overlay.
            missingId = R.id.overlay;
            FrameLayout overlay = (FrameLayout) itemView.findViewById(R.id.overlay);
            if (overlay != null) {
                // The inflated root must be a CardView or this cast throws; the root fills both
                // card slots of the binding.
                CardPairBinding binding = new CardPairBinding((CardView) itemView, (CardView) itemView, carouselImage, overlay);
                // Replaces the params that inflate derived from the parent with the shared
                // instance.
                itemView.setLayoutParams(this.layoutParams);
                return new CarouselViewHolder(binding);
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder holder, int position) {
        CarouselViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // position must be below the catalog's visible count for chooseType.
        ThumbnailItem template = TemplateCatalog.helper.getVisibleTemplate(this.chooseType, position);
        Intrinsics.checkNotNullParameter(template, "template");
        ImageFileRef image = template.image;
        Uri uri;
        // A template with no image gets a null URI, which clears any thumbnail left in a recycled
        // cell.
        if (image == null) {
            uri = null;
        } else {
            FileManager.Companion companion = FileManager.Companion;
            // For thumbnail "sun" the requested path is "templates/sun.png".
            Uri path = companion.getManager()
                    .getPath("templates/" + template.thumbnail + ".png", SpectrumApplication.getAppContext());
            FileManager manager = companion.getManager();
            // Throws NullPointerException if getPath returned null.
            Intrinsics.checkNotNull(path);
            uri = manager.fileExistsAtPath(path);
        }
        viewHolder.imageView.setImageURI(uri);
        // Set again on every bind, so a recycled holder drops its old listener and never reports a
        // stale position.
        viewHolder.binding.cardContainer.setOnClickListener(new CarouselClickListener(position, viewHolder, this, template));
    }
}
