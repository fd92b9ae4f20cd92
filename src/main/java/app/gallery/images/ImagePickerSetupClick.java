/*
 * Click listener that opens the gallery fragment's bottom sheet with its stored buttons and then
 * marks a pick as pending.
 */
package app.gallery.images;

import android.view.View;

import java.util.List;

public final class ImagePickerSetupClick implements View.OnClickListener {
    public final GalleryFragment fragment;

    public final List imagePickerButtons;

    public ImagePickerSetupClick(GalleryFragment galleryFragment, List list) {
        this.fragment = galleryFragment;
        this.imagePickerButtons = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryFragment fragment = this.fragment;
        List imagePickerButtons = this.imagePickerButtons;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        fragment.openBottomsheet(imagePickerButtons);
        // ImageSheetCallback acts on sheet button 0 only while pickPending is true, so this flag
        // is what makes the gallery choice work.
        fragment.pickPending = true;
    }
}
