/*
 * Click handler that takes the blur view out of the layout. Only when bottomBar is visible does it
 * also animate the title edit text with 1.0 and post a ShowTitleAction through the activity. Apart
 * from the posted action, its steps match BlurDismissClickListener. binding must be set, or it
 * throws UninitializedPropertyAccessException.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;

public final class ShowTitleClickListener implements View.OnClickListener {
   public final MakerActivity activity;

   public ShowTitleClickListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MakerActivity activity = this.activity;
      BlurringView blur = (BlurringView)activity.findCachedViewById(R.id.blur);
      // GONE is applied before the check, so it happens even when bottomBar is hidden.
      blur.setVisibility(View.GONE);
      ThemeEditorBinding binding = activity.binding;
      if (binding != null) {
         if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            binding = activity.binding;
            if (binding != null) {
               activity.animateEditText(binding.editTextTitleMaker, 1.0F);
               activity.postAction(new ShowTitleAction(activity));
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
