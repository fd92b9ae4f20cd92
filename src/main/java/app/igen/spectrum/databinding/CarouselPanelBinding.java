package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.views.MobileView;

/**
 * View binding for the carousel panel; getRoot returns the RelativeLayout root.
 */
public final class CarouselPanelBinding implements ViewBinding {
    public final DiscreteScrollView carousel;
    public final ImageView coverImage;
    public final RelativeLayout emptyState;
    public final FrameLayout footerContainer;
    public final FrameLayout headerContainer;
    public final MobileView illustrationImage;
    public final TextView messageText;
    public final RelativeLayout rootView;
    public final TextView titleText;

    /**
     * subtitleText is stored as messageText. Only the first MobileView is kept as
     * illustrationImage; illustrationImageView is dropped.
     */
    public CarouselPanelBinding(RelativeLayout rootView, DiscreteScrollView carousel, ImageView coverImage, TextView titleText, TextView subtitleText, MobileView illustrationImage, MobileView illustrationImageView, FrameLayout headerContainer, FrameLayout footerContainer, RelativeLayout emptyState) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.messageText = subtitleText;
        this.illustrationImage = illustrationImage;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.emptyState = emptyState;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
