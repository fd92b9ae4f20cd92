/*
 * One-shot layout listener that waits for the view's first global layout, looks up the ACTIONS
 * template for the compose fragment's action type code, and passes its thumbnail with the view to
 * UiUtils.onViewUpdated through the fragment's creation callbacks.
 */
package app.ui.compose;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.action.TemplateChooser;
import app.action.TemplateViewCallbacks;
import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ComposeFragment fragment;

    public ActionLayoutListener(View view, ComposeFragment composeFragment) {
        this.view = view;
        this.fragment = composeFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ComposeFragment composeFragment = this.fragment;
        View view = this.view;
        // Unregistering before any other work makes this run at most once per registration, even
        // if a later step throws.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateChooser templateChooser = TemplateCatalog.helper;
        CategoryKind categoryKind = CategoryKind.ACTIONS;
        ActionTemplateParam params = composeFragment.params;
        ActionType type = params == null ? null : params.type;
        // Throws NullPointerException when the fragment has no params or no type, so params must
        // be set before layout happens.
        Intrinsics.checkNotNull(type);
        String template = templateChooser.getTemplate(categoryKind, type.code).thumbnail;
        TemplateViewCallbacks templateViewCallbacks = composeFragment.creation;
        // The fragment's creation callbacks must also be assigned by now, or this throws before
        // the view is updated.
        Intrinsics.checkNotNull(templateViewCallbacks);
        UiUtils.onViewUpdated(templateViewCallbacks, view, template);
    }
}
