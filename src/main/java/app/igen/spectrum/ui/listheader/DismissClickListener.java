/*
 * Dismisses the add-header on a ListTemplateFragment. It runs the collapse animation, hides the
 * soft keyboard for a view, then clears the selection through the fragment's callbacks when any
 * are attached. The keyboard is hidden for the view captured at construction, not for the clicked
 * view passed to onClick.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ListTemplateFragment fragment;
    public final View view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        ListTemplateFragment listTemplateFragment = this.fragment;
        View targetView = this.view;
        int requestCode = ListTemplateFragment.requestCode;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        Intrinsics.checkNotNullParameter(targetView, "$view");
        // HeaderCollapseAction casts the 0 to Integer, but the value does not affect the
        // animation.
        new HeaderCollapseAction(listTemplateFragment).invoke(0);
        UiUtils.hideKeyboard(targetView);
        TemplateViewCallbacks templateViewCallbacks = listTemplateFragment.callbacks;
        // Without callbacks, only the collapse and keyboard steps take effect.
        if (templateViewCallbacks != null) {
            templateViewCallbacks.clearSelection();
        }
    }

    public DismissClickListener(ListTemplateFragment listTemplateFragment, View view) {
        this.fragment = listTemplateFragment;
        this.view = view;
    }
}
