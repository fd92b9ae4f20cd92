/*
 * Runnable that hands a gallery fragment and an image list to the UI thread: run checks that both
 * are non-null, then posts an ImagesSetupRunnable with the same pair through the fragment's
 * activity.
 */
package app.gallery.images;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesUiRunnable implements Runnable {

    public final GalleryFragment fragment;

    public final List images;

    public ImagesUiRunnable(GalleryFragment galleryFragment, List list) {
        this.fragment = galleryFragment;
        this.images = list;
    }

    @Override
    public final void run() {
        GalleryFragment galleryFragment = this.fragment;
        List list = this.images;
        GalleryFragment.Companion galleryFactory = GalleryFragment.factory;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$images");
        // requireActivity throws if the fragment has been detached by the time this runs.
        galleryFragment.requireActivity().runOnUiThread(new ImagesSetupRunnable(galleryFragment, list));
    }
}
