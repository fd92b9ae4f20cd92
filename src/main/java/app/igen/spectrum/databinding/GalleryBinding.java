package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GalleryBinding implements ViewBinding {
    public final ImageView coverImage;
    public final RecyclerView itemList;
    public final RelativeLayout rootView;
    public final ImageView avatarImage;

    /**
     * The two ImageViews are the second and fourth arguments; passing them in the other order
     * compiles but swaps the cover and avatar fields.
     */
    public GalleryBinding(RelativeLayout rootView, ImageView coverImage, RelativeLayout bottomSpace, ImageView avatarImage, RecyclerView itemList) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
