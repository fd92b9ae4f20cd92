/*
 * Takes an ImageThumbnail, or null, and turns the CellRenderer's header into an image header.
 * ImageHeaderClickListener depends on the visible-image state this leaves, offering the camera,
 * library and remove sheet once it is set. The image comes from imageThumbnail.loadImage as a
 * string and is parsed into a Uri for listCellsHeaderImage.
 */
package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.igen.spectrum.data.ImageThumbnail;
import app.igen.spectrum.databinding.ListCellRendererBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a picked thumbnail. It sets listCellsHeader to 500 px high, shows listCellsHeaderImage (0
 * is View.VISIBLE), hides listAddHeaderBtn (8 is View.GONE), then sets the image.
 */
public final class ThumbnailUpdateAction extends Lambda implements Function1 {
    public final CellRenderer fragment;

    public ThumbnailUpdateAction(CellRenderer cellRenderer) {
        super(1);
        this.fragment = cellRenderer;
    }

    @Override
    public Object invoke(Object o) {
        ImageThumbnail imageThumbnail = (ImageThumbnail) o;
        ListCellRendererBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = binding.listCellsHeader.getLayoutParams();
        // Changing height on the params object alone does not relayout the view; setLayoutParams
        // below is what applies the new height.
        layoutParams.height = 500;
        ListCellRendererBinding iconBinding = this.fragment.binding;
        Intrinsics.checkNotNull(iconBinding);
        iconBinding.listCellsHeaderImage.setVisibility(View.VISIBLE);
        ListCellRendererBinding cameraBinding = this.fragment.binding;
        Intrinsics.checkNotNull(cameraBinding);
        cameraBinding.listAddHeaderBtn.setVisibility(View.GONE);
        ListCellRendererBinding containerBinding = this.fragment.binding;
        Intrinsics.checkNotNull(containerBinding);
        containerBinding.listCellsHeader.setLayoutParams(layoutParams);
        String imageUri;
        // A null thumbnail still resizes the header and changes visibility; only the image source
        // becomes null.
        if (imageThumbnail == null) {
            imageUri = null;
        } else {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            imageUri = imageThumbnail.loadImage(requireContext);
        }
        ListCellRendererBinding imageBinding = this.fragment.binding;
        Intrinsics.checkNotNull(imageBinding);
        // The image is set last, after the header has already been resized and the add button
        // hidden.
        imageBinding.listCellsHeaderImage.setImageURI(Uri.parse(imageUri));
        return Unit.INSTANCE;
    }
}
