package app.action;

import app.igen.spectrum.templates.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateResultListener implements f.a.r.c {
   public final TemplateSelectionActivity activity;

   public TemplateResultListener(TemplateSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object result) {
      TemplateSelectionActivity selectionActivity = this.activity;
      f.a.r.b activityResult = (f.a.r.b)result;
      int marker = TemplateSelectionActivity.MARKER;
      Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
      // Marked for every result; only -1, Activity.RESULT_OK, passes OK on and closes this screen.
      selectionActivity.resultReceived = true;
      if (activityResult.h_4 == -1) {
         selectionActivity.setResult(-1);
         selectionActivity.finish();
      }

   }
}
