/*
 * A snapping RecyclerView carousel that keeps the centred position in
 * DiscreteScrollLayoutManager.currentPosition and restyles items only for a ZoomAnimationConfig.
 */
package app.igen.spectrum.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.carousel.animation.AnimationSpec;
import app.ui.carousel.animation.ZoomAnimationConfig;

/**
 * Stand-in for the discrete-scrollview library (not served by the registry): a horizontal
 * carousel that snaps one item to the centre, scales and fades the items by their distance from
 * the centre (ZoomAnimationConfig), and tells its listeners when the centred item changes.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        /**
         * These callbacks have empty defaults in this stub, whereas the library declares them
         * without bodies, so implementers there must override all three.
         */
        default void onScrollStart(T currentItemHolder, int adapterPosition) {
        }

        default void onScrollEnd(T currentItemHolder, int adapterPosition) {
        }

        /**
         * Nothing in this stub ever calls onScroll, unlike the library, which reports scroll
         * progress to these listeners while items move.
         */
        default void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent) {
        }
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    public final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private final DiscreteScrollLayoutManager layoutManager;
    private AnimationSpec itemTransformer;
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ViewHolder holder = getViewHolder(layoutManager.currentPosition);
                if (newState == SCROLL_STATE_DRAGGING) {
                    for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                        listener.onScrollStart(holder, layoutManager.currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                    for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                        listener.onScrollEnd(getViewHolder(layoutManager.currentPosition), layoutManager.currentPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setItemTransformer(AnimationSpec transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    /**
     * Only stored and returned in this stub. In the library this value sets how long an item takes
     * to settle into the centre.
     */
    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public int getItemTransitionTimeMillis() {
        return itemTransitionTimeMillis;
    }

    public int getCurrentItem() {
        return layoutManager.currentPosition;
    }

    public ViewHolder getViewHolder(int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null ? getChildViewHolder(view) : null;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(() -> notifyCurrentItemChanged(this));
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
    }

    /** Tells the item-changed listeners which item is centred now. */
    public static void notifyCurrentItemChanged(DiscreteScrollView view) {
        int position = view.layoutManager.currentPosition;
        ViewHolder holder = view.getViewHolder(position);
        for (OnItemChangedListener listener : view.onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
        view.applyItemTransformation();
    }

    private void updateCurrentItem() {
        View center = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        if (position != NO_POSITION && position != layoutManager.currentPosition) {
            layoutManager.currentPosition = position;
            notifyCurrentItemChanged(this);
        }
    }

    private void applyItemTransformation() {
        if (!(itemTransformer instanceof ZoomAnimationConfig) || getWidth() == 0) {
            return;
        }
        ZoomAnimationConfig zoom = (ZoomAnimationConfig) itemTransformer;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float closeness = 1f - distance;
            zoom.pivotX.applyPivot(child);
            zoom.pivotY.applyPivot(child);
            float scale = zoom.scaleFactor + (1f - zoom.scaleFactor) * closeness;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - zoom.fadeAmount * distance);
        }
    }
}
