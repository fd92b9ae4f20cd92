/*
 * Sets the bottom bar INVISIBLE while keeping its layout space, makes iconLeft fully opaque and
 * animates the title edit text with 1.0 through the activity. The first two steps also open
 * ShowGridPreviewAction, but that action does not animate the title. Each step reads binding again
 * and throws UninitializedPropertyAccessException if it is null, so earlier steps may already have
 * taken effect.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

public final class ResetTitleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MakerActivity activity;

   public ResetTitleAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ThemeEditorBinding binding = this.activity.binding;
      MakerActivity activity;
      if (binding != null) {
         binding.bottomBar.setVisibility(View.INVISIBLE);
         binding = this.activity.binding;
         if (binding != null) {
            binding.iconLeft.setAlpha(1.0F);
            activity = this.activity;
            binding = activity.binding;
            if (binding != null) {
               activity.animateEditText(binding.editTextTitleMaker, 1.0F);
               return kotlin.Unit.INSTANCE;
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
