/*
 * Handles the result of an activity launched from the template selection screen. It records on the
 * selection activity that a result arrived, and when the result code is RESULT_OK (-1) it passes
 * RESULT_OK on and closes the selection screen.
 */
package app.action;

import android.app.Activity;

import app.igen.spectrum.templates.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateResultListener implements androidx.activity.result.ActivityResultCallback {
   public final TemplateSelectionActivity activity;

   public TemplateResultListener(TemplateSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      TemplateSelectionActivity selectionActivity = this.activity;
      androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
      int marker = TemplateSelectionActivity.MARKER;
      Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
      // The flag is set for every result, cancellations included, before the code is checked.
      selectionActivity.resultReceived = true;
      if (activityResult.getResultCode() == -1) {
         selectionActivity.setResult(Activity.RESULT_OK);
         selectionActivity.finish();
      }

   }
}
