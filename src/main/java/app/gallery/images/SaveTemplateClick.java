/*
 * Save handler for the gallery screen. If images have been added (canDone), it copies the template
 * class from the shared manifest link into the template data and submits the link with the typed
 * title. Afterwards, OpenMakerFromGallery returns to the maker screen. If no images have been
 * added, it shows a dialog asking for images and submits nothing.
 */
package app.gallery.images;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.data.ImageTemplate;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.FragmentImagesBinding;
import app.action.LinkSubmitHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTemplateClick implements View.OnClickListener {
    public final GalleryFragment fragment;

    public SaveTemplateClick(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        GalleryFragment fragment = this.fragment;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        // LoadImageRunnable sets canDone to true, and ImageSheetCallback clears it when the last
        // image is removed.
        boolean hasImages = fragment.canDone;
        String templateClass = null;
        if (hasImages) {
            ImageTemplate template = fragment.mTemplateData;
            Link link = ManifestController.Companion.getShared().getLink();
            if (link != null) {
                templateClass = link.getTemplate();
            }
            // Throws when there is no link or the link has no template, before anything is
            // submitted.
            Intrinsics.checkNotNull(templateClass);
            template.set_class(templateClass);
            LinkSubmitHelper instance = LinkSubmitHelper.Companion;
            LinkSubmitHelper helper = LinkSubmitHelper.getInstance();
            Context context = fragment.context;
            Intrinsics.checkNotNull(context);
            FragmentImagesBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            helper.submitLink(context, binding.imagesGalleryTempEditTextTitle.getText().toString(), new OpenMakerFromGallery(fragment));
        } else {
            Context context = fragment.context;
            Intrinsics.checkNotNull(context);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
            builder.setTitle("Add Images");
            builder.setMessage("Please add images.");
            // The Ok button has no listener, so tapping it only closes the dialog.
            builder.setPositiveButton("Ok", null);
            builder.show();
        }
    }
}
