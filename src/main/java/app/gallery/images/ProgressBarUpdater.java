/*
 * Progress callback that writes the reported upload progress to the gallery fragment's upload bar.
 * LoadImageRunnable installs it as progressListener.
 */
package app.gallery.images;

import app.igen.spectrum.databinding.FragmentImagesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarUpdater extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public ProgressBarUpdater(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The boxed argument can be any Number; it is widened to double first.
        invoke(((Number) obj).doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double d) {
        FragmentImagesBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // The cast truncates toward zero, so 42.9 shows as 42.
        binding.imageUploadBar.setProgress((int) d);
    }
}
