package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept; both image arguments are dropped.
 */
public final class ImagePairBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ImagePairBinding(RelativeLayout rootView, ImageView primaryImage, ImageView secondaryImage) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
