/*
 * Runnable that makes the activity's blur view INVISIBLE, so the view keeps its layout space. The
 * click listeners in this package set the same view GONE instead.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.BlurringView;

public final class HideBlurRunnable implements Runnable {
   public final MakerActivity activity;

   public HideBlurRunnable(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MakerActivity activity = this.activity;
      ((BlurringView)activity.findCachedViewById(R.id.blur)).setVisibility(View.INVISIBLE);
   }
}
