/*
 * Click handler that, when the activity's canSaveManifest returns true, saves the manifest through
 * the shared ManifestController, clears the selected app in the shared AppList and starts the
 * reveal animation from preferences. When canSaveManifest returns false, the click does nothing.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.alert.sheet.CircularRevealAnimator;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.MakerActivity;

public final class SaveManifestClickListener implements View.OnClickListener {
   public final MakerActivity activity;

   public SaveManifestClickListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MakerActivity activity = this.activity;
      if (activity.canSaveManifest()) {
         ManifestController.Companion.getShared().saveManifest(activity);
         AppList.Companion.getSharedData().resetSelectedApp();
         // If mRevealAnimation is null, UninitializedPropertyAccessException is thrown only after
         // the save and the selection reset have already run.
         CircularRevealAnimator revealAnimation = activity.mRevealAnimation;
         if (revealAnimation != null) {
            revealAnimation.startRevealFromPreferences();
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRevealAnimation");
            throw null;
         }
      }
   }
}
