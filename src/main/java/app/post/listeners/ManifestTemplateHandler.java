/*
 * One-argument callback that receives a Boolean outcome after a template choice in PostActivity.
 * Whatever the outcome, it first stores the template string on the shared manifest, when one
 * exists. On true it opens MakerActivity and finishes PostActivity with a fade. On false it fades
 * out and hides the loader of the given view holder. In both cases it clears the activity's busy
 * flag afterwards.
 */
package app.post.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.post.PostActivity;

import app.lists.ui.ParallaxViewHolder;

import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ManifestTemplateHandler extends Lambda implements Function1 {
   public final String template;
   public final PostActivity activity;
   public final ParallaxViewHolder binding;

   public ManifestTemplateHandler(String template, PostActivity activity, ParallaxViewHolder binding) {
      super(1);
      this.template = template;
      this.activity = activity;
      this.binding = binding;
   }


   @Override
   public Object invoke(final Object value) {
      boolean success = (Boolean)value;
      Manifest manifest = ManifestController.Companion.getShared().getManifest();
      if (manifest != null) {
         manifest.setApp_template(this.template);
      }

      if (success) {
         Intent intent = new Intent(this.activity, MakerActivity.class);
         // No animation, leaving the fade below to animate.
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
         this.activity.startActivity(intent);
         this.activity.finish();
         // Called after startActivity and finish, so the fade pair applies to the switch into
         // MakerActivity.
         this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      } else {
         AVLoadingIndicatorView loader = this.binding.loader;
         // The fade-out is started and the view set to GONE at once, without waiting for the
         // animation to end.
         loader.startAnimation(AnimationUtils.loadAnimation(loader.getContext(), android.R.anim.fade_out));
         loader.setVisibility(View.GONE);
      }

      this.activity.busy = false;
      // Unit is returned because Function1 must yield an object.
      return kotlin.Unit.INSTANCE;
   }
}
