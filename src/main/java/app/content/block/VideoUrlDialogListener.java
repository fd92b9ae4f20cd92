/*
 * Handles the confirming button of a video dialog: it hides the header image, shows the video
 * frame at a quarter of the display height, and copies the title typed in the dialog into the
 * fragment's title field. The dialog view is held from construction so its title field can still
 * be read when the button fires.
 */
package app.content.block;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.igen.spectrum.R;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class VideoUrlDialogListener implements DialogInterface.OnClickListener {
   public final ContentBlockFragment fragment;
   public final View dialogView;

   public VideoUrlDialogListener(ContentBlockFragment fragment, View dialogView) {
      super();
      this.fragment = fragment;
      this.dialogView = dialogView;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ContentBlockFragment fragment = this.fragment;
      View dialogView = this.dialogView;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      View root = fragment.getView();
      // Each view lookup goes through getView() and throws via checkNotNull if the fragment's view
      // or the target view is missing.
      ImageView headerImage = root == null ? null : (ImageView) root.findViewById(R.id.content_header_image);
      Intrinsics.checkNotNull(headerImage);
      headerImage.setVisibility(View.GONE);
      root = fragment.getView();
      RelativeLayout videoFrame = root == null ? null : (RelativeLayout) root.findViewById(R.id.content_video_frame);
      Intrinsics.checkNotNull(videoFrame);
      videoFrame.setVisibility(View.VISIBLE);
      root = fragment.getView();
      videoFrame = root == null ? null : (RelativeLayout) root.findViewById(R.id.content_video_frame);
      Intrinsics.checkNotNull(videoFrame);
      // The frame's existing LayoutParams are edited in place; a display height of 1920 gives 480
      // pixels.
      ViewGroup.LayoutParams layoutParams = videoFrame.getLayoutParams();
      Object displayHeight = fragment.displayHeight;
      // A null displayHeight throws Kotlin's UninitializedPropertyAccessException after the frame
      // is already visible, leaving its height and the fragment's title unchanged.
      if (displayHeight != null) {
         layoutParams.height = MathKt.roundToInt(((Integer) displayHeight).intValue() * 0.25D);
         // If getText returns null, String.valueOf stores the text "null" rather than throwing.
         fragment.title = String.valueOf(((TextInputEditText) dialogView.findViewById(R.id.dialog_title)).getText());
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("displayHeight");
         throw null;
      }
   }
}
