/*
 * Click handler that takes the blur view out of the layout, then slides footerPanel and bottomBar
 * up by their own heights and fades menuOverlay out, each over 300 ms. The three animations start
 * one after another in the same call, so they run together. A CellPostRunnable is attached as the
 * end action of the bottomBar slide only. Every binding read throws
 * UninitializedPropertyAccessException if binding is not yet set.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;

public final class HideControlsClickListener implements View.OnClickListener {
   public final MakerActivity activity;

   public HideControlsClickListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MakerActivity activity = this.activity;
      ((BlurringView)activity.findCachedViewById(R.id.blur)).setVisibility(View.GONE);
      ThemeEditorBinding binding = activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ViewPropertyAnimator footerAnimator = binding.footerPanel.animate();
      binding = activity.binding;
      if (binding != null) {
         // Heights are read at click time: a footer 120 px tall ends at translationY -120. A
         // height of 0, before layout, gives no movement.
         ViewPropertyAnimator footerSlide = footerAnimator.translationY(-(float)binding.footerPanel.getHeight()).setDuration(300L);
         footerSlide.start();
         ViewGroup overlay = activity.menuOverlay;
         ViewPropertyAnimator fadeAnimator;
         ViewPropertyAnimator overlayAnimator;
         // menuOverlay is optional; each link of the animator chain is null-checked, and a null
         // anywhere just skips the fade.
         if (overlay != null) {
            overlayAnimator = overlay.animate();
            if (overlayAnimator != null) {
               fadeAnimator = overlayAnimator.alpha(0.0F);
               if (fadeAnimator != null) {
                  overlayAnimator = fadeAnimator.setDuration(300L);
                  if (overlayAnimator != null) {
                     overlayAnimator.start();
                  }
               }
            }
         }

         ThemeEditorBinding bottomBinding = activity.binding;
         if (bottomBinding != null) {
            fadeAnimator = bottomBinding.bottomBar.animate();
            binding = activity.binding;
            if (binding != null) {
               float height = (float)binding.bottomBar.getHeight();
               // withEndAction runs CellPostRunnable when this slide ends normally; if the
               // animation is cancelled, it does not run.
               fadeAnimator.translationY(-height).setDuration(300L).withEndAction(new CellPostRunnable(activity)).start();
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
