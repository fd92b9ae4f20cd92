/*
 * Click listener that treats any click on its view as a back press on the template selection
 * activity, calling that activity's onBackPressed.
 */
package app.action;

import android.view.View;

import app.igen.spectrum.templates.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
   public final TemplateSelectionActivity activity;

   public BackClickListener(TemplateSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TemplateSelectionActivity selectionActivity = this.activity;
      int marker = TemplateSelectionActivity.MARKER;
      // A null activity given at construction throws here, before back handling runs.
      Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
      selectionActivity.onBackPressed();
   }
}
