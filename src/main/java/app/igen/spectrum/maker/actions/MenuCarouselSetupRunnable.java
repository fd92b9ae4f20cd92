/*
 * Prepares the menu maker's carousel once its views have been measured. It derives the start scale
 * of the phone mockup from the measured container and frame sizes, stores those values and two
 * colours on the activity, and wraps a CarouselCellAdapter in an InfiniteCarouselAdapter. It then
 * configures the item transition time and zoom transformer, and registers the activity for
 * scroll-state and item-changed events. Finally it scrolls to the start position, and the fields
 * set here (startScaleX/Y, carouselAdapter) are later read by MenuScaleAnimationRunnable and
 * MenuCarouselRefreshRunnable.
 */
package app.igen.spectrum.maker.actions;

import android.animation.ArgbEvaluator;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.maker.MenuMakerActivity;

import app.carousel.adapter.AdapterWrapper;
import app.carousel.adapter.CarouselCellAdapter;
import app.carousel.adapter.InfiniteCarouselAdapter;
import app.carousel.adapter.TemplateManager;
import app.ui.carousel.animation.ZoomAnimationConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/*
* Set up scaling, colors, adapter, transformer and listeners of the carousel,
* then scroll it to the start position
*/

public final class MenuCarouselSetupRunnable implements Runnable {

    public final MenuMakerActivity activity;

    public MenuCarouselSetupRunnable(MenuMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MenuMakerActivity activity = this.activity;

        // Each carousel cell gets the cell frame's inner width and height, so cells match that
        // frame exactly.
        final ViewGroup.LayoutParams cellParams = new ViewGroup.LayoutParams(activity.getBinding().cellFrame.getGetInnerFrameWidth(), activity.getBinding().cellFrame.getGetInnerFrameHeight());
        activity.containerWidth = (float)activity.getBinding().mobileViewScaleContainer.getWidth();
        activity.containerHeight = (float)activity.getBinding().mobileViewScaleContainer.getHeight();
        // The start scale is the container size divided by the frame's inner size: for example, a
        // 540 px container and a 1080 px inner width give 0.5. An inner size of 0 gives Infinity,
        // or NaN when the container is also 0.
        activity.startScaleX = activity.containerWidth / (float)activity.getBinding().mobileFrame.getGetInnerFrameWidth();
        activity.startScaleY = activity.containerHeight / (float)activity.getBinding().mobileFrame.getGetInnerFrameHeight();

        // The scale is applied before the frame is made visible, so the frame first appears
        // already at the container's size.
        activity.getBinding().mobileViewScaleContainer.setScaleX(activity.startScaleX);
        activity.getBinding().mobileViewScaleContainer.setScaleY(activity.startScaleY);
        activity.getBinding().mobileFrame.setVisibility(View.VISIBLE);

        // The evaluator and both resolved colours are kept on the activity rather than recomputed.
        activity.argbEvaluator = new ArgbEvaluator();
        activity.transparentColor = androidx.core.content.ContextCompat.getColor(activity, app.igen.spectrum.R.color.transparent);
        activity.whiteTransparentColor = androidx.core.content.ContextCompat.getColor(activity, app.igen.spectrum.R.color.white_transparent);

        @SuppressWarnings("unchecked")
        final CarouselCellAdapter adapter = new CarouselCellAdapter(
                activity,
                false,
                cellParams,
                activity.cellItems,
                new MenuSelectionHandler(activity)
        );
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // The cell adapter is wrapped for infinite scrolling, and the wrapper is stored on the
        // activity before it is attached, so later runnables find it through
        // activity.carouselAdapter.
        activity.carouselAdapter = new InfiniteCarouselAdapter<>(adapter);
        activity.getBinding().carousel.setAdapter(activity.carouselAdapter);

        final DiscreteScrollView carousel = activity.getBinding().carousel;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SpectrumApplication.getAppContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferen\u2026ion.applicationContext())");
        Intrinsics.checkNotNull(TemplateManager.instance);
        // The transition time comes from the default shared preferences under
        // "key_transition_time" and falls back to 150 ms when the key is absent.
        carousel.setItemTransitionTimeMillis(preferences.getInt("key_transition_time", 150));
        final ZoomAnimationConfig transformer = new ZoomAnimationConfig();
        // Side items are drawn with scaleFactor 0.6 and fadeAmount 0.39999998 through the zoom
        // transformer.
        transformer.scaleFactor = 0.6F;
        transformer.fadeAmount = 0.39999998F;
        carousel.setItemTransformer(transformer);

        Objects.requireNonNull(carousel);
        Intrinsics.checkNotNullParameter(activity, "scrollListener");
        // The activity is registered for scroll-state changes through an AdapterWrapper, while for
        // item changes it is added directly to the list.
        final AdapterWrapper scrollStateListener = new AdapterWrapper<>(activity);
        Intrinsics.checkNotNullParameter(scrollStateListener, "scrollStateChangeListener");
        final List scrollStateListeners = carousel.scrollStateChangeListeners;
        Intrinsics.checkNotNull(scrollStateListeners);
        // Each run appends to the listener lists, so running this setup twice would register the
        // activity twice.
        scrollStateListeners.add(scrollStateListener);

        Objects.requireNonNull(carousel);
        Intrinsics.checkNotNullParameter(activity, "onItemChangedListener");
        final List itemChangedListeners = carousel.onItemChangedListeners;
        Intrinsics.checkNotNull(itemChangedListeners);
        itemChangedListeners.add(activity);

        // start one before the selected position, the first one wraps to 3
        int initialPosition = MenuMakerActivity.selectedPosition;

        // Examples: selectedPosition 0 starts the scroll at 3, while selectedPosition 2 starts it
        // at 1.
        if (MenuMakerActivity.selectedPosition == 0) {
            initialPosition += 3;
        } else {
            initialPosition--;
        }

        // The scroll happens after the adapter is attached, so the position refers to items that
        // already exist.
        activity.getBinding().carousel.scrollToPosition(initialPosition);
    }
}
