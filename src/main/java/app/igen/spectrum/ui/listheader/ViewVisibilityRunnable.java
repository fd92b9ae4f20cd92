package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.databinding.ListCellRendererBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets listCellsRemoveHeader's visibility to the value captured at construction. binding must be
 * a non-null ListCellRendererBinding when this runs, or checkNotNull throws.
 */
public final class ViewVisibilityRunnable implements Runnable {
    public final CellRenderer fragment;
    public final int visibility;

    public ViewVisibilityRunnable(CellRenderer cellRenderer, int visibility) {
        this.fragment = cellRenderer;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CellRenderer cellRenderer = this.fragment;
        int visibility = this.visibility;
        int requestCode = CellRenderer.requestCode;
        Intrinsics.checkNotNullParameter(cellRenderer, "this$0");
        ListCellRendererBinding binding = cellRenderer.binding;
        Intrinsics.checkNotNull(binding);
        binding.listCellsRemoveHeader.setVisibility(visibility);
    }
}
