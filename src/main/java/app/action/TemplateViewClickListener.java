/*
 * Click listener for TemplateViewActivity that compares the clicked view by equality with the
 * select button taken from the activity's binding before acting.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import app.igen.spectrum.templates.TemplateViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewClickListener implements View.OnClickListener {
   public final TemplateViewActivity activity;

   public TemplateViewClickListener(TemplateViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TemplateViewActivity viewActivity = this.activity;
      int marker = TemplateViewActivity.MARKER;
      // A null activity captured at construction throws here, before the binding is read.
      Intrinsics.checkNotNullParameter(viewActivity, "this$0");
      // Only the select button sets RESULT_OK and closes the activity; other views do
      // nothing.
      if (Intrinsics.areEqual(view, viewActivity.getBinding().selectButton)) {
         viewActivity.setResult(Activity.RESULT_OK);
         viewActivity.finish();
      }

   }
}
