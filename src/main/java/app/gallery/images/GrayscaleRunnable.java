/*
 * Runnable that turns the gallery fragment's single-image view gray by applying a colour filter
 * built from a zero-saturation matrix.
 */
package app.gallery.images;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import app.igen.spectrum.databinding.FragmentImagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GrayscaleRunnable implements Runnable {
    public final GalleryFragment fragment;

    public GrayscaleRunnable(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // Runnable
    public final void run() {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 reduces each pixel's colour to its luminance, giving gray tones; a value of
        // 1 would leave the colours as they are.
        matrix.setSaturation(0.0F);
        FragmentImagesBinding binding = fragment.getBinding();
        // The binding must still exist when this runs, so it has to run while the fragment's view
        // is alive.
        Intrinsics.checkNotNull(binding);
        binding.gallerySingleImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
