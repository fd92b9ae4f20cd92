package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.views.MobileView;

public final class MobileHolderBinding implements ViewBinding {
    public final FrameLayout container;
    public final MobileView mobileView;
    public final FrameLayout rootView;

    /**
     * The root and the container are both FrameLayouts, so their order is not type-checked.
     */
    public MobileHolderBinding(FrameLayout rootView, MobileView mobileView, FrameLayout container) {
        this.rootView = rootView;
        this.mobileView = mobileView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
