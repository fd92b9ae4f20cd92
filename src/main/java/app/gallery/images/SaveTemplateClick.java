package app.gallery.images;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.data.ImageTemplate;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.ImageViewerBinding;
import app.action.LinkSubmitHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Save click for the gallery screen. It submits the title only when images were added; otherwise
 * it fills the builder with a prompt asking for images.
 */
public final class SaveTemplateClick implements View.OnClickListener {
    public final GalleryFragment fragment;

    public SaveTemplateClick(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        boolean hasImages = fragment.mHasImages;
        String templateClass = null;
        // LoadImageRunnable sets mHasImages and ImageSheetCallback clears it.
        if (hasImages) {
            ImageTemplate template = fragment.getTemplate();
            Link link = ManifestController.Companion.getShared().getLink();
            if (link != null) {
                templateClass = link.getTemplate();
            }
            // A missing link, or a link with no template, throws here before the template is
            // changed or anything is submitted.
            Intrinsics.checkNotNull(templateClass);
            // The class has to be set before submit so the submitted template carries it.
            template.set_class(templateClass);
            LinkSubmitHelper instance = LinkSubmitHelper.INSTANCE;
            LinkSubmitHelper helper = LinkSubmitHelper.getShared();
            Context context = fragment.mContext;
            Intrinsics.checkNotNull(context);
            ImageViewerBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            helper.submit(context, binding.titleEdit.getText().toString(), new OpenMakerFromGallery(fragment));
        } else {
            Context context = fragment.mContext;
            Intrinsics.checkNotNull(context);
            f.b.c.m_2 builder = new h.c.b.c.m.b(context, 0);
            f.b.c.j_2 params = builder.a_3;
            params.d = "Add Images";
            params.f = "Please add images.";
            params.g = "Ok";
            params.h = null;
            builder.g();
        }
    }
}
