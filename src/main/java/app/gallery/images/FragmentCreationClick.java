/*
 * Click listener that asks the gallery fragment's creation callbacks to clear their selection when
 * the bound view is tapped.
 */
package app.gallery.images;

import android.view.View;

import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCreationClick implements View.OnClickListener {
    public final GalleryFragment fragment;

    public FragmentCreationClick(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        TemplateViewCallbacks creation = fragment.fragmentCreationListener;
        // A null listener means the fragment has not assigned it yet, so the
        // uninitialized-property exception is thrown instead of calling through null.
        if (creation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFragmentCreation");
            throw null;
        }
        creation.clearSelection();
    }
}
