/*
 * Handles a tap on the CellRenderer's header image area. If an image is already shown, it marks
 * the renderer as loading and opens an action sheet of three string resources.
 * RefreshAfterResultAction and ResetHeaderAction are wired as that sheet's two callbacks. If no
 * image is shown, it sets the header background and animates the header open, and
 * ImageSourceAnimatorListener handles the follow-up.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.ValueAnimator;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ListCellRendererBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageHeaderClickListener implements View.OnClickListener {
    public final CellRenderer fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CellRenderer cellRenderer = this.fragment;
        int requestCode = CellRenderer.requestCode;
        Intrinsics.checkNotNullParameter(cellRenderer, "this$0");
        ListCellRendererBinding binding = cellRenderer.binding;
        Intrinsics.checkNotNull(binding);
        // listCellsHeaderImage is visible (0) only after ThumbnailUpdateAction has shown an image,
        // so this branch offers camera, library or remove.
        if (binding.listCellsHeaderImage.getVisibility() == View.VISIBLE) {
            // isLoading is raised before the sheet is shown, so it is already set when either
            // callback runs.
            cellRenderer.isLoading = true;
            // The list order decides the sheet order: camera, then choose from library, then
            // remove.
            cellRenderer.showImageActionSheet(kotlin.collections.CollectionsKt.mutableListOf(new String[]{cellRenderer.getString(R.string.camera), cellRenderer.getString(R.string.choose_from_library), cellRenderer.getString(R.string.remove)}), new RefreshAfterResultAction(cellRenderer), new ResetHeaderAction(cellRenderer));
            return;
        }
        ListCellRendererBinding containerBinding = cellRenderer.binding;
        Intrinsics.checkNotNull(containerBinding);
        // The background is set before the animation starts, so the colour is already visible
        // while the header grows.
        containerBinding.listCellsHeader.setBackgroundColor(cellRenderer.backgroundColor);
        ListCellRendererBinding heightBinding = cellRenderer.binding;
        Intrinsics.checkNotNull(heightBinding);
        // Otherwise expands listCellsHeader from its measured height to 500 px, the same height
        // ThumbnailUpdateAction sets, over 100 ms.
        ValueAnimator ofInt = ValueAnimator.ofInt(heightBinding.listCellsHeader.getMeasuredHeight(), 500);
        // ExpandBindingListener receives each animated height. ImageSourceAnimatorListener is
        // added before start so it is in place when the animation ends.
        ofInt.addUpdateListener(new ExpandBindingListener(cellRenderer));
        ofInt.setDuration(100L);
        ofInt.addListener(new ImageSourceAnimatorListener(cellRenderer));
        ofInt.start();
    }

    public ImageHeaderClickListener(CellRenderer cellRenderer) {
        this.fragment = cellRenderer;
    }
}
