package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.views.MobileView;

public final class CarouselBinding implements ViewBinding {
    public final DiscreteScrollView carousel;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final MobileView leftCard;
    public final ImageView badgeIcon;
    public final ImageView leftImage;
    public final MobileView rightCard;
    public final FrameLayout rootView;
    public final FrameLayout badgeContainer;

    /**
     * Arguments are positional. The two MobileView cards share a type, as do the three FrameLayout
     * containers, so passing them in the wrong order compiles but binds them to the wrong fields.
     */
    public CarouselBinding(FrameLayout rootView, DiscreteScrollView carousel, FrameLayout leftContainer, FrameLayout rightContainer, MobileView leftCard, ImageView leftImage, MobileView rightCard, FrameLayout badgeContainer, TextView badgeText, ImageView badgeIcon) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftCard = leftCard;
        this.leftImage = leftImage;
        this.rightCard = rightCard;
        this.badgeContainer = badgeContainer;
        this.badgeIcon = badgeIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
