/*
 * Dialog button handler that returns the header area to its empty state when no video frame is
 * showing: it hides the video frame and header image and shows the add-header button again. If the
 * video frame is already visible, the click changes nothing.
 */
package app.content.block;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDialogCancelListener implements DialogInterface.OnClickListener {
   public final ContentBlockFragment fragment;

   public VideoDialogCancelListener(ContentBlockFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ContentBlockFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // requireView throws if the fragment has no view when the button is pressed; getView later
      // returns null in that case and checkNotNull throws.
      if (fragment.requireView().findViewById(R.id.content_video_frame).getVisibility() != View.VISIBLE) {
         fragment.requireView().findViewById(R.id.content_video_frame).setVisibility(View.GONE);
         View root = fragment.getView();
         ImageView headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
         Intrinsics.checkNotNull(headerImage);
         headerImage.setVisibility(View.GONE);
         fragment.getBinding().contentAddHeaderButton.setVisibility(View.VISIBLE);
      }

   }
}
