/*
 * Runnable that makes the binding's iconLeft INVISIBLE, keeping its layout space. ResetTitleAction
 * and ShowGridPreviewAction change only its alpha, so the two settings are independent. If binding
 * is unset, it throws UninitializedPropertyAccessException.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

public final class HideViewRunnable implements Runnable {
   public final MakerActivity activity;

   public HideViewRunnable(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MakerActivity activity = this.activity;
      ThemeEditorBinding binding = activity.binding;
      if (binding != null) {
         binding.iconLeft.setVisibility(View.INVISIBLE);
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
