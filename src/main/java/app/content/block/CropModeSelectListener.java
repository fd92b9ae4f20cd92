/*
 * Acts on an integer choice from a crop mode picker. Choices 0 and 1 both mark the fragment as
 * editing and start the cropper with a rectangle shape and the fragment's aspectX and aspecty
 * values. Choice 2 hides the header image, shows the add-header button and clears the editing
 * flag. Any other value, null included, changes nothing, and every path returns Unit.
 */
package app.content.block;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropModeSelectListener extends Lambda implements Function1 {
    public final ContentBlockFragment fragment;
    public final View view;

    public CropModeSelectListener(ContentBlockFragment contentBlockFragment, View view2) {
        super(1);
        this.fragment = contentBlockFragment;
        this.view = view2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        // These nested tests work on the boxed value; null matches no case and falls through to
        // the Unit return.
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 1) {
                // Choice 2 removes the header rather than cropping it, so the image view goes to
                // GONE and the add button takes its place.
                if (num != null && num.intValue() == 2) {
                    ImageView imageView = (ImageView) this.view.findViewById(R.id.content_header_image);
                    Intrinsics.checkNotNull(imageView);
                    imageView.setVisibility(View.GONE);
                    ContentBlockFragment contentBlockFragment = this.fragment;
                    ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
                    contentBlockFragment.getBinding().contentAddHeaderButton.setVisibility(View.VISIBLE);
                    this.fragment.isEditing = false;
                }
                return Unit.INSTANCE;
            }
            ContentBlockFragment contentBlockFragment = this.fragment;
            contentBlockFragment.isEditing = true;
            // aspectX and aspecty must be assigned before choice 0 or 1 arrives; a null value
            // throws UninitializedPropertyAccessException naming the property, and the cropper is
            // not started.
            Object obj2 = contentBlockFragment.aspectX;
            if (obj2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectX");
                throw null;
            }
            int intValue = ((Integer) obj2).intValue();
            Object obj3 = this.fragment.aspecty;
            if (obj3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspecty");
                throw null;
            }
            ContentBlockFragment.startCropper(contentBlockFragment, cropShape, intValue, (Integer) obj3);
            return Unit.INSTANCE;
        }
        // Choice 0 takes the same path as choice 1, with the same rectangle shape and aspect
        // values.
        ContentBlockFragment contentBlockFragment = this.fragment;
        contentBlockFragment.isEditing = true;
        Object obj2 = contentBlockFragment.aspectX;
        if (obj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aspectX");
            throw null;
        }
        int intValue = ((Integer) obj2).intValue();
        Object obj3 = this.fragment.aspecty;
        if (obj3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aspecty");
            throw null;
        }
        ContentBlockFragment.startCropper(contentBlockFragment, cropShape, intValue, (Integer) obj3);
        return Unit.INSTANCE;
    }
}
