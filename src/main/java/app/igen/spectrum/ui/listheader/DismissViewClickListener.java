/*
 * Runs the dismiss sequence for a CellRenderer: collapseHeader, hide the keyboard, then
 * clearSelection when callbacks exist. The keyboard is hidden for the view captured at
 * construction, not for the view that was clicked.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class DismissViewClickListener implements View.OnClickListener {
    public final CellRenderer fragment;
    public final View view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        CellRenderer cellRenderer = this.fragment;
        View targetView = this.view;
        int requestCode = CellRenderer.requestCode;
        Intrinsics.checkNotNullParameter(cellRenderer, "this$0");
        Intrinsics.checkNotNullParameter(targetView, "$view");
        cellRenderer.collapseHeader();
        UiUtils.hideKeyboard(targetView);
        // Callbacks may be null, in which case only the collapse and keyboard steps take effect.
        TemplateViewCallbacks templateViewCallbacks = cellRenderer.callbacks;
        if (templateViewCallbacks != null) {
            templateViewCallbacks.clearSelection();
        }
    }

    public DismissViewClickListener(CellRenderer cellRenderer, View view) {
        this.fragment = cellRenderer;
        this.view = view;
    }
}
