/*
 * Runs once after a view's first global layout pass and refreshes it from a template. It looks up
 * the content template matching the fragment's block type, takes its thumbnail, and passes the
 * view and thumbnail to UiUtils.onViewUpdated along with the fragment's template callbacks.
 */
package app.content.block;

import android.view.View;
import android.view.ViewTreeObserver;

import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;
import app.action.TemplateCatalog;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContentBlockFragment fragment;
    public final View view;

    public ContentLoadListener(View view2, ContentBlockFragment contentBlockFragment) {
        this.view = view2;
        this.fragment = contentBlockFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from repeating the update; params and
        // fragmentCreation must already be set, or the null checks below throw.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ContentBlock contentBlock = this.fragment.params;
        Intrinsics.checkNotNull(contentBlock);
        String str = TemplateCatalog.helper.getTemplate(CategoryKind.CONTENT, contentBlock.contentType.code).thumbnail;
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        Intrinsics.checkNotNull(templateViewCallbacks);
        UiUtils.onViewUpdated(templateViewCallbacks, this.view, str);
    }
}
