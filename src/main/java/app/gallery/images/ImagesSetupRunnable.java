/*
 * UI-thread step that installs new progress and upload-state listeners on a gallery fragment, adds
 * the given images, refreshes the selection and then turns the fragment's done action on.
 * ImagesUiRunnable posts it through runOnUiThread, so the view changes below happen on the main
 * thread.
 */
package app.gallery.images;

import android.view.View;

import java.util.List;

import app.igen.spectrum.databinding.FragmentImagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesSetupRunnable implements Runnable {

    public final GalleryFragment fragment;

    public final List images;

    public ImagesSetupRunnable(GalleryFragment galleryFragment, List list) {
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
        // New listener objects replace whatever the fragment held before, each time this runs.
        UploadProgressUpdater loadListener = new UploadProgressUpdater(galleryFragment);
        Intrinsics.checkNotNullParameter(loadListener, "<set-?>");
        galleryFragment.progressListener = loadListener;
        UploadStateHandler pageListener = new UploadStateHandler(galleryFragment);
        Intrinsics.checkNotNullParameter(pageListener, "<set-?>");
        galleryFragment.uploadStatus = pageListener;
        galleryFragment.addImages(list);
        FragmentImagesBinding imageViewerBinding = galleryFragment.getBinding();
        // getBinding can return null once the fragment's view is gone; checkNotNull then throws
        // rather than skipping the view updates.
        Intrinsics.checkNotNull(imageViewerBinding);
        imageViewerBinding.imageUploadBar.setVisibility(View.VISIBLE);
        galleryFragment.refreshSelectedImage();
        FragmentImagesBinding imageViewerBinding2 = galleryFragment.getBinding();
        Intrinsics.checkNotNull(imageViewerBinding2);
        // Alpha 1 and canDone = true are set together, only after the images and selection are in
        // place.
        imageViewerBinding2.btnActionComposeDone.setAlpha(1.0f);
        galleryFragment.canDone = true;
    }
}
