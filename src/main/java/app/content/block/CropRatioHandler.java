/*
 * Callback run with the index of a chosen option, which either starts the image cropper on the
 * fragment at a fixed aspect ratio or returns the header area to its add-header button. The
 * untyped invoke casts its argument to Integer and delegates, returning Unit as a Kotlin Function1
 * must. The fragment's aspectX and aspecty are set only after the cropper is started, so they
 * record the ratio last requested.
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

public final class CropRatioHandler extends Lambda implements Function1 {
   public final ContentBlockFragment fragment;

   public CropRatioHandler(ContentBlockFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      // A non-Integer argument throws ClassCastException here; null passes through to the
      // no-choice branch.
      this.invoke((Integer) value);
      return Unit.INSTANCE;
   }

   // 0 crops 1:1, 1 crops 16:9, 2 and 4 (and no choice) hide the header image again
   public final void invoke(Integer selection) {
      // Both crop choices use a rectangular shape; only the ratio passed alongside it differs.
      CropImageView.CropShape shape = CropImageView.CropShape.RECTANGLE;
      ImageView headerImage = null;
      if (selection != null) {
         if (selection == 0) {
            ContentBlockFragment.startCropper(this.fragment, shape, 1, 1);
            this.fragment.aspectX = 1;
            this.fragment.aspecty = 1;
         } else if (selection == 1) {
            ContentBlockFragment.startCropper(this.fragment, shape, 16, 9);
            this.fragment.aspectX = 16;
            this.fragment.aspecty = 9;
         } else if (selection == 2 || selection == 4) {
            View root = this.fragment.getView();
            if (root != null) {
               headerImage = (ImageView) root.findViewById(R.id.content_header_image);
            }
            // Throws if the fragment has no view or the layout lacks the header image, rather than
            // silently hiding nothing.
            Intrinsics.checkNotNull(headerImage);
            headerImage.setVisibility(View.GONE);
            this.fragment.getBinding().contentAddHeaderButton.setVisibility(View.VISIBLE);
         }
      } else {
         View root = this.fragment.getView();
         if (root != null) {
            headerImage = (ImageView) root.findViewById(R.id.content_header_image);
         }
         Intrinsics.checkNotNull(headerImage);
         headerImage.setVisibility(View.GONE);
         this.fragment.getBinding();
         this.fragment.getBinding().contentAddHeaderButton.setVisibility(View.VISIBLE);
      }
   }
}
