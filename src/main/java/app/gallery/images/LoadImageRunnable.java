package app.gallery.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.igen.spectrum.views.TouchImageView;
import app.igen.spectrum.databinding.ImageViewerBinding;
import app.studio.main.common.BitmapUtils;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the image at mCurrentPhotoPath, shows it in the view that matches the slot's mode, adds it
 * to the gallery and reselects mSelectedIndex.
 */
public final class LoadImageRunnable implements Runnable {
    public final GalleryFragment fragment;

    public LoadImageRunnable(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // Runnable
    public final void run() {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        ImageViewerBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Done is enabled and mHasImages is set before decoding, so both stay set even when the
        // decode below fails.
        binding.doneButton.setAlpha(1.0F);
        fragment.mHasImages = true;
        Bitmap bitmap = null;
        // An IOException leaves bitmap null. The steps after the try still run and add an entry
        // with a null bitmap.
        try {
            Bitmap picked = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(),
                    Uri.parse(fragment.mCurrentPhotoPath));
            Context context = fragment.mContext;
            Intrinsics.checkNotNull(context);
            Uri uri = Uri.parse(fragment.mCurrentPhotoPath);
            Intrinsics.checkNotNull(uri);
            // A null result from fixOrientation throws on the next line, and that exception is not
            // caught here.
            bitmap = fragment.fixOrientation(context, picked, uri);
            Intrinsics.checkNotNull(bitmap);
            bitmap = BitmapUtils.scale(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        GalleryTemplateParam slot = fragment.slot;
        Intrinsics.checkNotNull(slot);
        ViewMode type = slot.type;
        int mapped;
        // A null slot type maps to -1, which matches neither view branch. The bitmap is then shown
        // nowhere but is still added.
        if (type == null) {
            mapped = -1;
        } else {
            mapped = GalleryFragment.WhenMappings.$SwitchMap$app$studio$main$screens$gallery$ViewMode[type.ordinal()];
        }
        if (mapped != 2) {
            // For mode 3 the zoom is set to 5x at the origin before the bitmap is assigned.
            if (mapped == 3) {
                ImageViewerBinding zoomBinding = fragment.binding;
                Intrinsics.checkNotNull(zoomBinding);
                TouchImageView touchImage = zoomBinding.touchImage;
                touchImage.setZoom(5.0F, 0.0F, 0.0F, touchImage.mScaleType);
                ImageViewerBinding imageBinding = fragment.binding;
                Intrinsics.checkNotNull(imageBinding);
                imageBinding.touchImage.setImageBitmap(bitmap);
            }
        } else {
            ImageViewerBinding previewBinding = fragment.binding;
            Intrinsics.checkNotNull(previewBinding);
            previewBinding.previewImage.setImageBitmap(bitmap);
        }
        // Both listeners are replaced before addImages is called, so they are already in place if
        // adding reports progress or state.
        ProgressBarUpdater progressUpdater = new ProgressBarUpdater(fragment);
        fragment.progressListener = progressUpdater;
        ImageStateHandler stateHandler = new ImageStateHandler(fragment);
        fragment.stateListener = stateHandler;
        fragment.addImages(h.j.a.e_2.E(new GalleryImage(Uri.parse(fragment.mCurrentPhotoPath), bitmap, "", false)));
        ImageViewerBinding progressBinding = fragment.binding;
        Intrinsics.checkNotNull(progressBinding);
        progressBinding.progressBar.setVisibility(0);
        fragment.selectImage(fragment.mSelectedIndex);
    }
}
