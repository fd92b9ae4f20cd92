/*
 * Runnable that, when run, posts a LoadImageRunnable for its fragment onto the fragment's activity
 * UI thread, so the load step runs there whatever thread called run.
 */
package app.gallery.images;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRunnable implements Runnable {

    public final GalleryFragment fragment;

    public FragmentRunnable(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void run() {
        GalleryFragment galleryFragment = this.fragment;
        GalleryFragment.Companion galleryFactory = GalleryFragment.factory;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        galleryFragment.requireActivity().runOnUiThread(new LoadImageRunnable(galleryFragment));
    }
}
