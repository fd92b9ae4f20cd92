/*
 * Loads the photo at the fragment's currentPhotoPath into the gallery screen. It decodes the
 * bitmap through the content resolver, corrects its orientation and resizes it. It then shows the
 * image in the single or zoomable view, depending on the slot's view mode. Next it installs new
 * progress and upload-state callbacks, adds the image to the fragment's list, shows the upload bar
 * and refreshes the selected image. currentPhotoPath and slot must be set before this runs.
 */
package app.gallery.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.igen.spectrum.views.TouchImageView;
import app.alert.sheet.ImageResizeKt;
import app.igen.spectrum.databinding.FragmentImagesBinding;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class LoadImageRunnable implements Runnable {
    public final GalleryFragment fragment;

    public LoadImageRunnable(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // Runnable
    public final void run() {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        FragmentImagesBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // Done is lit and canDone is set before decoding starts, so both take effect even when the
        // decode below fails and the run returns.
        binding.btnActionComposeDone.setAlpha(1.0F);
        fragment.canDone = true;
        Bitmap bitmap = null;
        // An IOException leaves bitmap null and ends the run before anything is shown or added.
        try {
            // currentPhotoPath is parsed here and twice more below; each parse of the same string
            // gives an equal Uri.
            Bitmap picked = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(),
                    Uri.parse(fragment.currentPhotoPath));
            Context context = fragment.context;
            Intrinsics.checkNotNull(context);
            Uri uri = Uri.parse(fragment.currentPhotoPath);
            Intrinsics.checkNotNull(uri);
            // Orientation is corrected before resizing, so the resize works on the upright image.
            bitmap = fragment.fixOrientation(context, picked, uri);
            Intrinsics.checkNotNull(bitmap);
            bitmap = ImageResizeKt.resizeImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        GalleryTemplateParam slot = fragment.slot;
        Intrinsics.checkNotNull(slot);
        ViewMode type = slot.type;
        int mapped;
        // SINGLE maps to 2 and ZOOMABLE maps to 3. Any other mode maps to 1 and null maps to -1;
        // both skip the display step but still add the image below.
        if (type == null) {
            mapped = -1;
        } else {
            mapped = type == ViewMode.SINGLE ? 2 : type == ViewMode.ZOOMABLE ? 3 : 1;
        }
        if (mapped != 2) {
            if (mapped == 3) {
                FragmentImagesBinding zoomBinding = fragment.getBinding();
                Intrinsics.checkNotNull(zoomBinding);
                TouchImageView touchImage = zoomBinding.galleryZoomableImage;
                // The zoom is set to 5 around the top-left corner before the bitmap is assigned,
                // keeping the view's current scale type.
                touchImage.setZoom(5.0F, 0.0F, 0.0F, touchImage.mScaleType);
                FragmentImagesBinding imageBinding = fragment.getBinding();
                Intrinsics.checkNotNull(imageBinding);
                imageBinding.galleryZoomableImage.setImageBitmap(bitmap);
            }
        } else {
            FragmentImagesBinding previewBinding = fragment.getBinding();
            Intrinsics.checkNotNull(previewBinding);
            previewBinding.gallerySingleImage.setImageBitmap(bitmap);
        }
        // Both callbacks replace whatever the fragment held before, so only the latest run's
        // callbacks stay attached.
        ProgressBarUpdater progressUpdater = new ProgressBarUpdater(fragment);
        fragment.progressListener = progressUpdater;
        ImageStateHandler stateHandler = new ImageStateHandler(fragment);
        fragment.uploadStatus = stateHandler;
        // The image is added as a one-item list with an empty description.
        fragment.addImages(kotlin.collections.CollectionsKt.listOf(new GalleryImage(Uri.parse(fragment.currentPhotoPath), bitmap, "", false)));
        FragmentImagesBinding progressBinding = fragment.getBinding();
        Intrinsics.checkNotNull(progressBinding);
        progressBinding.imageUploadBar.setVisibility(View.VISIBLE);
        fragment.refreshSelectedImage();
    }
}
