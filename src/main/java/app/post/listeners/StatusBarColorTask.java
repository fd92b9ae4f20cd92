/*
 * Callable that sets the PostActivity window's status bar and navigation bar through
 * ThemeColors.blender, then throws an Exception after both colors are set, so it never returns a
 * value.
 */
package app.post.listeners;

import android.app.Activity;
import android.view.Window;

import app.alert.sheet.ColorBlender;
import app.alert.sheet.ThemeColors;

import app.igen.spectrum.post.PostActivity;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarColorTask implements Callable {
   public final PostActivity activity;

   public StatusBarColorTask(PostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() throws Exception {
      Activity postActivity = this.activity;
      int marker = PostActivity.MARKER;
      // A null captured activity throws here, before any window is touched.
      Intrinsics.checkNotNullParameter(postActivity, "this$0");
      Window window = postActivity.getWindow();
      ColorBlender blender = ThemeColors.blender;
      // black bars at 70% opacity
      window.setStatusBarColor(blender.withAlpha(-16777216, 0.7F));
      postActivity.getWindow().setNavigationBarColor(blender.withAlpha(-16777216, 0.7F));
      // When this exception reaches the caller, both bar colors have already been applied.
      throw new Exception("Exception");
   }
}
