/*
 * Save handler for the slideshow screen. It stamps the template data with the template class from
 * the shared manifest link, then submits the link with the title typed into the tabs layout. When
 * submission finishes, OpenMakerFromSlideshow reopens the maker screen.
 */
package app.gallery.images;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.data.ImageTemplate;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.TabsBinding;
import app.action.LinkSubmitHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTemplateButtonClick implements View.OnClickListener {
    public final SlideshowFragment creationFragment;

    public SaveTemplateButtonClick(SlideshowFragment slideshowFragment) {
        this.creationFragment = slideshowFragment;
    }

    @Override
    public final void onClick(View view) {
        SlideshowFragment fragment = this.creationFragment;
        SlideshowFragment.SlideshowFactory companion = SlideshowFragment.factory;
        ImageTemplate template = fragment.mTemplateData;
        Link link = ManifestController.Companion.getShared().getLink();
        String templateClass;
        // A missing link leaves templateClass null, and the check below then throws. The same
        // happens when the link has no template.
        if (link == null) {
            templateClass = null;
        } else {
            templateClass = link.getTemplate();
        }
        Intrinsics.checkNotNull(templateClass);
        // The class is written into mTemplateData before submitLink is called.
        template.set_class(templateClass);
        LinkSubmitHelper instance = LinkSubmitHelper.Companion;
        LinkSubmitHelper helper = LinkSubmitHelper.getInstance();
        Context context = fragment.context;
        Intrinsics.checkNotNull(context);
        TabsBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The title is read at click time, so the text submitted is whatever the field holds at
        // that moment, including an empty string.
        helper.submitLink(context, binding.titleEdit.getText().toString(), new OpenMakerFromSlideshow(fragment));
    }
}
