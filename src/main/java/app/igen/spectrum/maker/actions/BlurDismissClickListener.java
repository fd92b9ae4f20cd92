/*
 * Click handler that takes the blur view out of the layout. Only when the bottom bar is visible
 * does it also animate the title edit text with 1.0 and post a BlurDismissAction through the
 * activity. It reads the activity's binding, so it must run after binding is set, or it throws
 * UninitializedPropertyAccessException.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;

public final class BlurDismissClickListener implements View.OnClickListener {
   public final MakerActivity activity;

   public BlurDismissClickListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MakerActivity activity = this.activity;
      BlurringView blur = (BlurringView)activity.findCachedViewById(R.id.blur);
      // GONE is applied before the bottom bar check, so the blur goes away even when the bar is
      // hidden and nothing else happens.
      blur.setVisibility(View.GONE);
      ThemeEditorBinding binding = activity.binding;
      if (binding != null) {
         if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            binding = activity.binding;
            if (binding != null) {
               activity.animateEditText(binding.editTextTitleMaker, 1.0F);
               activity.postAction(new BlurDismissAction(activity));
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
