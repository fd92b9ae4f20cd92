/*
 * One-shot global layout listener: on the first layout pass of the slideshow root it unregisters
 * itself and reports the laid-out view, with a thumbnail key from the template catalog, to the
 * fragment's creation callbacks.
 */
package app.gallery.images;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.alert.sheet.CategoryKind;
import app.action.TemplateViewCallbacks;
import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SlideshowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final SlideshowFragment fragment;

    public SlideshowLayoutListener(View view, SlideshowFragment slideshowFragment) {
        this.view = view;
        this.fragment = slideshowFragment;
    }

    @Override
    public void onGlobalLayout() {
        String key = TemplateCatalog.helper.getTemplate(CategoryKind.IMAGES, 2).thumbnail;
        // Removing itself first means later layout passes do not report again.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        // checkNotNull throws if the fragment's fragmentCreation was never set.
        Intrinsics.checkNotNull(templateViewCallbacks);
        UiUtils.onViewUpdated(templateViewCallbacks, this.view, key);
    }
}
