/*
 * Click listener that tells the slideshow fragment's creation callbacks to clear their current
 * selection when the bound view is tapped.
 */
package app.gallery.images;

import android.view.View;

import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CreationButtonClick implements View.OnClickListener {
    public final SlideshowFragment creationFragment;

    public CreationButtonClick(SlideshowFragment slideshowFragment) {
        this.creationFragment = slideshowFragment;
    }

    @Override
    public final void onClick(View view) {
        SlideshowFragment fragment = this.creationFragment;
        SlideshowFragment.SlideshowFactory companion = SlideshowFragment.factory;
        TemplateViewCallbacks creation = fragment.fragmentCreation;
        // fragmentCreation must already be assigned. A null value throws here, before
        // clearSelection is reached.
        Intrinsics.checkNotNull(creation);
        creation.clearSelection();
    }
}
