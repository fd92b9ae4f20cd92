/*
 * Click handler that opens the gallery fragment's bottom sheet with the picker button list
 * captured at construction. The same list object is passed on every click, so later changes to
 * that list are what openBottomsheet sees.
 */
package app.gallery.images;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickerButtonClickListener implements View.OnClickListener {

    public final GalleryFragment fragment;

    public final List pickerButtons;

    public PickerButtonClickListener(GalleryFragment galleryFragment, List list) {
        this.fragment = galleryFragment;
        this.pickerButtons = list;
    }

    @Override
    public final void onClick(View view) {
        GalleryFragment galleryFragment = this.fragment;
        List list = this.pickerButtons;
        GalleryFragment.Companion galleryFactory = GalleryFragment.factory;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$imagePickerBtns");
        galleryFragment.openBottomsheet(list);
    }
}
