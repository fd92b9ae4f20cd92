/*
 * Makes the menu carousel container fully opaque, then reads the carousel's current centred
 * position through the activity's infinite adapter. If the activity has no adapter yet, only the
 * alpha changes.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.carousel.DiscreteScrollLayoutManager;
import app.igen.spectrum.maker.MenuMakerActivity;

import app.carousel.adapter.InfiniteCarouselAdapter;
import kotlin.jvm.internal.Intrinsics;

/*
* Show the carousel container and refresh the adapter around the current position
*/

public final class MenuCarouselRefreshRunnable implements Runnable {

    public final MenuMakerActivity activity;

    public MenuCarouselRefreshRunnable(MenuMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MenuMakerActivity activity = this.activity;

        activity.getBinding().carouselContainer.setAlpha(1F);

        final InfiniteCarouselAdapter<?> adapter = activity.carouselAdapter;
        // A null carouselAdapter means setup has not run yet, so the position work is skipped.
        if (adapter != null) {
            final DiscreteScrollLayoutManager layoutManager = adapter.layoutManager;
            // The adapter's layoutManager must be present, and a null one throws
            // NullPointerException here.
            Intrinsics.checkNotNull(layoutManager);

            int center = layoutManager.currentPosition;
            adapter.toRealPosition(center);
            // The adapter field is read again and null-checked before the boundary query, rather
            // than reusing the earlier local.
            final InfiniteCarouselAdapter<?> currentAdapter = activity.carouselAdapter;
            if (currentAdapter != null) {
                currentAdapter.isNearBoundary(0);
            }
        }
    }
}
