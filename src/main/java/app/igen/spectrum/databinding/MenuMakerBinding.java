/*
 * Holds the views of activity_menu_maker, each looked up once by id so callers reach them as
 * fields. inflate builds the layout without a parent and wraps it in this binding.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;
import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.views.MobileView;

/**
 * View binding for the menu layout chooser: a phone frame showing the chosen layout over a
 * carousel of the four layouts.
 */
public final class MenuMakerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout mobileViewScaleContainer;
    public final MobileView mobileFrame;
    public final ImageView previewImage;
    public final FrameLayout carouselContainer;
    public final MobileView cellFrame;
    public final DiscreteScrollView carousel;

    /**
     * The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
     * here. Each findViewById returns null when its id is missing from the layout, and that null
     * is stored in the field.
     */
    public MenuMakerBinding(View root) {
        this.rootView = (RelativeLayout) root;
        this.mobileViewScaleContainer = root.findViewById(R.id.mobileViewScaleContainer);
        this.mobileFrame = root.findViewById(R.id.menu_mobileFrame_template);
        this.previewImage = root.findViewById(R.id.menu_previewImage);
        this.carouselContainer = root.findViewById(R.id.carouselContainer);
        this.cellFrame = root.findViewById(R.id.menu_cellFrame);
        this.carousel = root.findViewById(R.id.menu_carousel);
    }

    public static MenuMakerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the XML root's layout_ attributes are not applied. The caller must
        // attach the view itself, for example through setContentView.
        return new MenuMakerBinding(inflater.inflate(R.layout.activity_menu_maker, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
