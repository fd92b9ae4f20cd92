package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final RelativeLayout rootView;

    /**
     * The first argument becomes the root; both the first and last arguments are RelativeLayouts,
     * so their order is not type-checked.
     */
    public ContainerBinding(RelativeLayout rootView, FrameLayout contentContainer, RelativeLayout hostView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
