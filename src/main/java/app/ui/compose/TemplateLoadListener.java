/*
 * After the payment view's first global layout, finds the action template matching the fragment's
 * action type and takes its thumbnail. It passes that thumbnail, the view and the fragment's
 * template callbacks to UiUtils.onViewUpdated.
 */
package app.ui.compose;

import android.view.View;
import android.view.ViewTreeObserver;

import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;
import app.action.TemplateCatalog;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaymentFragment fragment;
    public final View view;

    public TemplateLoadListener(View view2, PaymentFragment paymentFragment) {
        this.view = view2;
        this.fragment = paymentFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregistering first makes this a one-time update even though layout passes repeat.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ActionTemplateParam actionTemplateParam = this.fragment.actionParams;
        ActionType actionType;
        // If actionParams or its type is missing, the null check below throws, so both must be set
        // before the first layout.
        if (actionTemplateParam == null) {
            actionType = null;
        } else {
            actionType = actionTemplateParam.type;
        }
        Intrinsics.checkNotNull(actionType);
        String str = TemplateCatalog.helper.getTemplate(CategoryKind.ACTIONS, actionType.code).thumbnail;
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        Intrinsics.checkNotNull(templateViewCallbacks);
        UiUtils.onViewUpdated(templateViewCallbacks, this.view, str);
    }
}
