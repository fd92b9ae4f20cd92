/*
 * Sets the activity's gridCaptured flag back to false. ShowGridPreviewAction passes it to the grid
 * capture, and while the flag is false later grid previews are loaded from files instead.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.MakerActivity;

public final class ClearFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MakerActivity activity;

   public ClearFlagAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.activity.gridCaptured = false;
      return kotlin.Unit.INSTANCE;
   }
}
