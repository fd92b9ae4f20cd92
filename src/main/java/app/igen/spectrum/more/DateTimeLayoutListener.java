/*
 * Runs once after the counter fragment's view is laid out. It unregisters itself, looks up the
 * MORE template for the fragment's more type value and hands the template's thumbnail name, the
 * view and the fragment's creation callbacks to UiUtils.onViewUpdated.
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

public final class DateTimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final CounterMoreFragment fragment;

    public DateTimeLayoutListener(View view2, CounterMoreFragment counterMoreFragment) {
        this.view = view2;
        this.fragment = counterMoreFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from repeating the update.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateChooser helper = TemplateCatalog.helper;
        CategoryKind categoryKind = CategoryKind.MORE;
        MoreData moreData = this.fragment.params;
        // Throws if params or its moreType is null, which the next line's moreData.moreType access
        // depends on.
        Intrinsics.checkNotNull(moreData != null ? moreData.moreType : null);
        String templateName = helper.getTemplate(categoryKind, moreData.moreType.value).thumbnail;
        TemplateViewCallbacks creation = this.fragment.creation;
        // Throws if the fragment has no creation callbacks yet.
        Intrinsics.checkNotNull(creation);
        UiUtils.onViewUpdated(creation, this.view, templateName);
    }
}
