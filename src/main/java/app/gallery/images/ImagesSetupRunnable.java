package app.gallery.images;

import java.util.List;

import app.igen.spectrum.databinding.ImageViewerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Installs the image list on the UI thread and shows the first image.
 */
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
        GalleryFragment.GalleryFactory galleryFactory = GalleryFragment.factory;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$images");
        GalleryLoadListener loadListener = new GalleryLoadListener(galleryFragment);
        Intrinsics.checkNotNullParameter(loadListener, "<set-?>");
        // Both listeners are assigned before setImages and showImage, so they are already in place
        // when those calls run.
        galleryFragment.loadListener = loadListener;
        GalleryPageListener pageListener = new GalleryPageListener(galleryFragment);
        Intrinsics.checkNotNullParameter(pageListener, "<set-?>");
        galleryFragment.pageListener = pageListener;
        galleryFragment.setImages(list);
        ImageViewerBinding imageViewerBinding = galleryFragment.binding;
        Intrinsics.checkNotNull(imageViewerBinding);
        // 0 is View.VISIBLE; the loading bar shows while the start image loads.
        imageViewerBinding.loadingBar.setVisibility(0);
        galleryFragment.showImage(galleryFragment.startIndex);
        ImageViewerBinding imageViewerBinding2 = galleryFragment.binding;
        Intrinsics.checkNotNull(imageViewerBinding2);
        imageViewerBinding2.closeButton.setAlpha(1.0f);
        // Set last, only after the start image has been requested and the close button brought to
        // full opacity.
        galleryFragment.imagesLoaded = true;
    }
}
