/*
 * Click listener that opens the gallery fragment's bottom sheet with the picker button list it was
 * built with, and leaves the fragment's pending flags unchanged.
 */
package app.gallery.images;

import android.view.View;

import java.util.List;

public final class ImagePickerClick implements View.OnClickListener {
    public final GalleryFragment fragment;

    /**
     * Passed to openBottomsheet unchanged on every click.
     */
    public final List imagePickerButtons;

    public ImagePickerClick(GalleryFragment galleryFragment, List list) {
        this.fragment = galleryFragment;
        this.imagePickerButtons = list;
    }

    @Override
    public final void onClick(View view) {
        GalleryFragment fragment = this.fragment;
        List imagePickerButtons = this.imagePickerButtons;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        fragment.openBottomsheet(imagePickerButtons);
    }
}
