/*
 * One-shot layout listener. After the first global layout pass of a view, it passes the fragment's
 * creation callbacks, that view and the thumbnail of the matching image template to
 * UiUtils.onViewUpdated.
 */
package app.gallery.images;

import android.view.View;
import android.view.ViewTreeObserver;

import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;
import app.action.TemplateCatalog;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GalleryFragment fragment;
    public final String label;
    public final View view;

    public LayoutReadyListener(GalleryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
        // The thumbnail is looked up when the listener is built, so slot and its type must already
        // be set. A null type throws here.
        ViewMode type = fragment.slot == null ? null : fragment.slot.type;
        Intrinsics.checkNotNull(type);
        this.label = TemplateCatalog.helper.getTemplate(CategoryKind.IMAGES, type.code).thumbnail;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not repeat the update.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateViewCallbacks creation = this.fragment.fragmentCreationListener;
        // fragmentCreationListener must be assigned by the first layout pass, or this throws.
        if (creation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFragmentCreation");
            throw null;
        }
        UiUtils.onViewUpdated(creation, this.view, this.label);
    }
}
