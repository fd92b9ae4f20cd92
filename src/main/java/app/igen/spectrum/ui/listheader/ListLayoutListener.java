/*
 * Runs once, after a CellRenderer's view is laid out. It unregisters itself and reports the view
 * and the list type's label through onItemSelected. It then stores the view's width in viewWidth
 * and the topBarList height in inputBarHeight. Callbacks and listTypeParams must both be set by
 * then: null callbacks fail checkNotNull, and a null listTypeParams throws
 * UninitializedPropertyAccessException.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;
import android.view.ViewTreeObserver;

import app.dashboard.UiUtils;
import app.igen.spectrum.databinding.ListCellRendererBinding;
import app.action.TemplateViewCallbacks;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final CellRenderer fragment;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removal comes first, so the measurements are taken once per registration; a later layout
        // change does not update viewWidth or inputBarHeight.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateViewCallbacks templateViewCallbacks = this.fragment.callbacks;
        Intrinsics.checkNotNull(templateViewCallbacks);
        View layoutView = this.view;
        ListTypeParams listTypeParams = this.fragment.listTypeParams;
        if (listTypeParams != null) {
            // onItemSelected runs before the measurements are stored, so any code it triggers
            // still sees the previous viewWidth and inputBarHeight.
            templateViewCallbacks.onItemSelected(layoutView, listTypeParams.listsType.label, null);
            CellRenderer cellRenderer = this.fragment;
            this.view.getHeight();
            Objects.requireNonNull(cellRenderer);
            this.fragment.viewWidth = this.view.getWidth();
            ListCellRendererBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.listCellsReplyBar.getHeight();
            CellRenderer owner = this.fragment;
            ListCellRendererBinding inputBinding = owner.binding;
            Intrinsics.checkNotNull(inputBinding);
            // The stored inputBarHeight is topBarList's height as laid out in this pass.
            owner.inputBarHeight = inputBinding.topBarList.getHeight();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mListTypeParams");
        throw null;
    }

    public ListLayoutListener(View view, CellRenderer cellRenderer) {
        this.view = view;
        this.fragment = cellRenderer;
    }
}
