/*
 * Runs once after the barcode fragment's view is laid out. It unregisters itself, finds the MORE
 * template for the fragment's more type value and passes the template's thumbnail name, the view
 * and the fragment's creation callbacks to UiUtils.onViewUpdated.
 */
package app.igen.spectrum.more;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.action.TemplateChooser;
import app.action.TemplateViewCallbacks;
import app.dashboard.UiUtils;
import app.alert.sheet.CategoryKind;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final BarCodeFragment fragment;

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops every later layout pass from rerunning the update.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateChooser helper = TemplateCatalog.helper;
        CategoryKind categoryKind = CategoryKind.MORE;
        MoreData moreData = this.fragment.params;
        // Throws if params or its moreType is null, which the next line relies on.
        Intrinsics.checkNotNull(moreData != null ? moreData.moreType : null);
        String templateName = helper.getTemplate(categoryKind, moreData.moreType.value).thumbnail;
        TemplateViewCallbacks creation = this.fragment.creation;
        Intrinsics.checkNotNull(creation);
        UiUtils.onViewUpdated(creation, this.view, templateName);
    }

    public LayoutReadyListener(View view2, BarCodeFragment barCodeFragment) {
        this.view = view2;
        this.fragment = barCodeFragment;
    }
}
