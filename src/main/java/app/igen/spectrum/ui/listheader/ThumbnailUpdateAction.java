package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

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
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = ((ListCellRendererBinding) binding).listCellsHeader.getLayoutParams();
        // This height change takes effect only when the same params object is passed back to
        // setLayoutParams below.
        layoutParams.height = 500;
        ViewBinding iconBinding = this.fragment.binding;
        Intrinsics.checkNotNull(iconBinding);
        ((ListCellRendererBinding) iconBinding).listCellsHeaderImage.setVisibility(View.VISIBLE);
        ViewBinding cameraBinding = this.fragment.binding;
        Intrinsics.checkNotNull(cameraBinding);
        ((ListCellRendererBinding) cameraBinding).listAddHeaderBtn.setVisibility(View.GONE);
        ViewBinding containerBinding = this.fragment.binding;
        Intrinsics.checkNotNull(containerBinding);
        ((ListCellRendererBinding) containerBinding).listCellsHeader.setLayoutParams(layoutParams);
        String imageUri;
        if (imageThumbnail == null) {
            imageUri = null;
        } else {
            // requireContext throws IllegalStateException if the fragment is not attached when a
            // thumbnail arrives.
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            imageUri = imageThumbnail.loadImage(requireContext);
        }
        ViewBinding imageBinding = this.fragment.binding;
        Intrinsics.checkNotNull(imageBinding);
        ((ListCellRendererBinding) imageBinding).listCellsHeaderImage.setImageURI(Uri.parse(imageUri));
        return Unit.INSTANCE;
    }
}
