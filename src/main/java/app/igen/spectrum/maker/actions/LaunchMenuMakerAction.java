/*
 * Starts MenuMakerActivity and puts the activity's carouselItems in the intent as a parcelable
 * array list under the android.intent.extra.STREAM key. LoadMenuPreviewsAction invokes it once
 * items 1 to 3 are in place.
 */
package app.igen.spectrum.maker.actions;

import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.maker.MenuMakerActivity;

public final class LaunchMenuMakerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MakerActivity activity;

   public LaunchMenuMakerAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      Intent intent = new Intent(this.activity, MenuMakerActivity.class);
      // The menu maker opens without a transition.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      // carouselItems is passed as it is here, with no checkNotNull like the one the preview
      // actions use.
      intent.putParcelableArrayListExtra("android.intent.extra.STREAM", this.activity.carouselItems);
      this.activity.startActivity(intent);
      return kotlin.Unit.INSTANCE;
   }
}
