package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.views.MobileView;

public final class CarouselPanelBinding implements ViewBinding {
    public final DiscreteScrollView carousel;
    public final ImageView coverImage;
    /**
     * The layout given as the last constructor argument.
     */
    public final RelativeLayout emptyState;
    public final FrameLayout footerContainer;
    /**
     * Filled from the constructor's headerContainer argument rather than from an argument of its
     * own name.
     */
    public final FrameLayout mobileFrameTemplateFrameLayout;
    public final MobileView mobileCard;
    public final TextView subtitleText;
    public final RelativeLayout rootView;
    public final TextView titleText;

    /**
     * Only the first MobileView is kept, as mobileCard; illustrationImageView is dropped. The
     * header container is the mobile frame the template animates.
     */
    public CarouselPanelBinding(RelativeLayout rootView, DiscreteScrollView carousel, ImageView coverImage, TextView titleText, TextView subtitleText, MobileView illustrationImage, MobileView illustrationImageView, FrameLayout headerContainer, FrameLayout footerContainer, RelativeLayout emptyState) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mobileCard = illustrationImage;
        this.mobileFrameTemplateFrameLayout = headerContainer;
        this.footerContainer = footerContainer;
        this.emptyState = emptyState;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
