/*
 * Progress callback that sets the gallery fragment's upload bar to the reported value, truncated
 * to a whole number.
 */
package app.gallery.images;

import app.igen.spectrum.databinding.FragmentImagesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadProgressUpdater extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public UploadProgressUpdater(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Accepts any boxed Number and converts it to double.
        invoke(((Number) obj).doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double progress) {
        FragmentImagesBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // The cast drops the fraction, so 99.6 displays as 99. The binding must exist when
        // progress arrives.
        binding.imageUploadBar.setProgress((int) progress);
    }
}
