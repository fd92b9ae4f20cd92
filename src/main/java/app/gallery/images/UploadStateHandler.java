/*
 * Upload state callback for the gallery fragment. On a success state, if the slot's view mode has
 * ordinal 0, the gallery list adapter redraws. Other modes and states are ignored.
 */
package app.gallery.images;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.data.ImageUploadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadStateHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public UploadStateHandler(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ImageUploadingState) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ImageUploadingState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GalleryTemplateParam slot = this.fragment.slot;
        // Requires slot to be set; a null slot throws on the first state that arrives.
        Intrinsics.checkNotNull(slot);
        ViewMode type = slot.type;
        // A null type gives -1, ordinals 1 to 3 give 0 and only ordinal 0 gives 1. For example,
        // success under ordinal 2 does nothing.
        if ((type == null ? -1 : UploadRefreshSwitch.viewModeCases[type.ordinal()]) == 1 && it == ImageUploadingState.success) {
            RecyclerView.Adapter adapter = this.fragment.mGalleryAdapter;
            // The adapter must be assigned by the time a success state arrives.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGalleryAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each ViewMode ordinal to a case number. Slot 0 holds 1 and slots 1 to 3 hold 0.
     */
    public abstract static class UploadRefreshSwitch {
        public static final int[] viewModeCases;

        static {
            ViewMode.values();
            int[] mapping = new int[4];
            mapping[0] = 1;
            viewModeCases = mapping;
        }
    }
}
