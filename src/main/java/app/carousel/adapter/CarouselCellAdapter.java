/*
 * Shows a list of carousel items as cards in a RecyclerView. onCreateViewHolder inflates a
 * template or menu cell and wraps it in a CellViewHolder. onBindViewHolder tags each card with a
 * layout type by position and, outside template mode, loads the item's screenshot. A tap on a
 * cell's overlay scrolls the attached RecyclerView to that cell, then passes its position and card
 * to onClickCallback.
 */
package app.carousel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;

import app.igen.spectrum.maker.actions.LayoutType;

import app.model.CarouselItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CarouselCellAdapter extends RecyclerView.Adapter {
    /**
     * Picks the template or menu cell layout at creation and, when true, skips loading screenshots
     * at bind.
     */
    public final boolean isTemplate;
    /**
     * Set on every inflated cell, replacing the parameters inflate produced from the parent; the
     * constructor does not null-check it.
     */
    public final ViewGroup.LayoutParams layoutParams;
    public final List<CarouselItem> items;
    public RecyclerView recyclerView;
    /**
     * Receives the tapped cell's adapter position and its card container, not the overlay that got
     * the tap.
     */
    public Function2<? super Integer, ? super View, Unit> onClickCallback;

    public final class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FrameLayout overlay;
        public ImageView imageView;
        public CardView cardContainer;

        /**
         * recyclerView is set only in onAttachedToRecyclerView(); a click before that call fails checkNotNull.
         */
        public final void onClick(View view) {
            RecyclerView recycler = recyclerView;
            Intrinsics.checkNotNull(recycler);
            // Scrolling starts before the callback runs, and both read getAdapterPosition() at
            // click time.
            recycler.smoothScrollToPosition(this.getAdapterPosition());
            onClickCallback.invoke(getAdapterPosition(), cardContainer);
        }

        public CellViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(CarouselCellAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(v, "v");
            // Only the overlay is registered for clicks; the image and card views get no listener
            // here.
            FrameLayout overlayView = v.findViewById(R.id.overlay);
            overlayView.setOnClickListener(this);
            View view = v.findViewById(R.id.carouselImage);
            Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.carouselImage)");
            imageView = (ImageView) view;
            view = v.findViewById(R.id.overlay);
            Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.overlay)");
            overlay = (FrameLayout) view;
            view = v.findViewById(R.id.carousel_card_container);
            Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.carousel_card_container)");
            cardContainer = (CardView) view;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutType enumType;
        CellViewHolder cellHolder = (CellViewHolder) holder;
        Intrinsics.checkNotNullParameter(cellHolder, "holder");

        CardView container;
        // Position 0 tags the card GRID, 1 LIST, 2 TABS and 3 LEFT_PANEL; from 4 up no tag is set,
        // so a recycled card keeps its earlier tag.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        container = cellHolder.cardContainer;
                        enumType = LayoutType.LEFT_PANEL;
                        container.setTag(enumType);
                    }
                } else {
                    container = cellHolder.cardContainer;
                    enumType = LayoutType.TABS;
                    container.setTag(enumType);
                }
            } else {
                container = cellHolder.cardContainer;
                enumType = LayoutType.LIST;
                container.setTag(enumType);
            }
        } else {
            container = cellHolder.cardContainer;
            enumType = LayoutType.GRID;
            container.setTag(enumType);
        }
        // In menu mode the overlay is tagged with the screenshot Uri and the image loads from it;
        // a null Uri leaves both untouched, so a recycled cell keeps its previous screenshot.
        if (!isTemplate) {
            Uri screenshotUri = items.get(position).screenShotUri;
            if (screenshotUri != null) {
                cellHolder.overlay.setTag(screenshotUri);
                cellHolder.imageView.setImageURI(screenshotUri);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, since the constructor keeps the list reference rather
        // than a copy.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(p0.context)");
        // create a new view
        View v = inflater.inflate(isTemplate ? R.layout.carousel_template_cell : R.layout.carousel_menu_cell, parent, false);
        if (v != null)
            v.setLayoutParams(layoutParams);
        Intrinsics.checkNotNull(v);
        return new CellViewHolder(v);
    }

    /**
     * context is null-checked but not stored; layoutParams may be null, the list and callback may
     * not.
     */
    public CarouselCellAdapter(Context context, boolean isTemplate, ViewGroup.LayoutParams layoutParams,
                               List<CarouselItem> arrayList, Function2<? super Integer, ? super View, Unit> onClickCurrentCarousel) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(onClickCurrentCarousel, "onClickCurrentCarousel");
        this.isTemplate = isTemplate;
        this.layoutParams = layoutParams;
        this.items = arrayList;
        this.onClickCallback = onClickCurrentCarousel;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }
}
