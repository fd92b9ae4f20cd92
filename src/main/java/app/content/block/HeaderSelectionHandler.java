/*
 * Callback run with the index of a chosen header style, which prepares the fragment's header image
 * as a tinted placeholder at a height tied to the display and then opens the next step. Choices 0
 * and 1 open an image-source chooser at 35% and 25% of the display height; choice 2 uses 25% and
 * opens the video-ID dialog. It reads the fragment's view, hostContext and displayHeight, all of
 * which must be set before it runs.
 */
package app.content.block;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.igen.spectrum.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class HeaderSelectionHandler extends Lambda implements Function1 {
   public final ContentBlockFragment fragment;
   public final ArrayList<String> list;

   public HeaderSelectionHandler(ContentBlockFragment fragment, ArrayList<String> list) {
      super(1);
      this.fragment = fragment;
      this.list = list;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Integer) value);
      return Unit.INSTANCE;
   }

   /**
    * Any non-null selection first darkens the header container, even a value with no branch below;
    * null does nothing at all.
    */
   public final void invoke(Integer selection) {
      if (selection != null) {
         View root = this.fragment.getView();
         FrameLayout container = root == null ? null : (FrameLayout) root.findViewById(R.id.content_add_header_container);
         // Throws if the fragment's view is gone or lacks the container.
         Intrinsics.checkNotNull(container);
         container.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.black_transparent));
      }

      ArrayList<String> options;
      // The three branches share the same placeholder setup and differ only in the height factor
      // and the step opened last.
      if (selection != null && selection == 0) {
         View root = this.fragment.getView();
         // The header image is looked up again through getView() before each step, and each lookup
         // throws via checkNotNull if the view is missing.
         ImageView headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         headerImage.setVisibility(View.VISIBLE);
         this.fragment.getBinding().contentAddHeaderButton.setVisibility(View.GONE);
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         // Throws if hostContext is null, so the fragment's host context must be set before a
         // selection arrives.
         Context context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         headerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         // SRC_ATOP tints only the opaque pixels of the add drawable with main_color, keeping its
         // shape.
         headerImage.setColorFilter(context.getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC_ATOP);
         // The existing LayoutParams object is edited in place, which is why requestLayout is
         // called after the height changes.
         ViewGroup.LayoutParams layoutParams = this.fragment.requireView().findViewById(R.id.content_header_image).getLayoutParams();
         Object displayHeight = this.fragment.displayHeight;
         if (displayHeight != null) {
            // For a display height of 2000 this gives 700 pixels; 1234 gives 431.9, rounded to
            // 432.
            layoutParams.height = MathKt.roundToInt(((Integer) displayHeight).intValue() * 0.35D);
            // Without this call the new height would not be measured until some other layout pass
            // happened.
            this.fragment.requireView().findViewById(R.id.content_header_image).requestLayout();
            options = new ArrayList<>();
            options.add("Choose from Gallery");
            options.add("Take Photo");
            // Passes the list given at construction, not a list built in this method.
            ContentBlockFragment.openChooser(this.fragment, this.list);
         } else {
            // Throws Kotlin's UninitializedPropertyAccessException; by then the image is already
            // visible with the add button hidden, but its height is unchanged.
            Intrinsics.throwUninitializedPropertyAccessException("displayHeight");
            throw null;
         }
      } else if (selection != null && selection == 1) {
         View root = this.fragment.getView();
         ImageView headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         headerImage.setVisibility(View.VISIBLE);
         this.fragment.getBinding().contentAddHeaderButton.setVisibility(View.GONE);
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         Context context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         headerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         headerImage.setColorFilter(context.getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC_ATOP);
         ViewGroup.LayoutParams layoutParams = this.fragment.requireView().findViewById(R.id.content_header_image).getLayoutParams();
         Object displayHeight = this.fragment.displayHeight;
         if (displayHeight != null) {
            layoutParams.height = MathKt.roundToInt(((Integer) displayHeight).intValue() * 0.25D);
            this.fragment.requireView().findViewById(R.id.content_header_image).requestLayout();
            options = new ArrayList<>();
            options.add("Choose from Gallery");
            options.add("Take Photo");
            // Passes the fixed two-entry gallery or camera list built just above, not the
            // constructor's list.
            ContentBlockFragment.openChooser(this.fragment, options);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("displayHeight");
            throw null;
         }
      } else if (selection != null && selection == 2) {
         View root = this.fragment.getView();
         ImageView headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         headerImage.setVisibility(View.VISIBLE);
         this.fragment.getBinding().contentAddHeaderButton.setVisibility(View.GONE);
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         Context context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         headerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
         root = this.fragment.getView();
         headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         context = this.fragment.hostContext;
         Intrinsics.checkNotNull(context);
         headerImage.setColorFilter(context.getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC_ATOP);
         ViewGroup.LayoutParams layoutParams = this.fragment.requireView().findViewById(R.id.content_header_image).getLayoutParams();
         Object displayHeight = this.fragment.displayHeight;
         if (displayHeight != null) {
            layoutParams.height = MathKt.roundToInt(((Integer) displayHeight).intValue() * 0.25D);
            this.fragment.requireView().findViewById(R.id.content_header_image).requestLayout();
            this.fragment.showVideoIdDialog();
         } else {
            // As in the other branches, the image is already shown before this throws.
            Intrinsics.throwUninitializedPropertyAccessException("displayHeight");
            throw null;
         }
      }
   }
}
