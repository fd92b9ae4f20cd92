/*
 * Sets the window's status bar and navigation bar colors to ThemeColors.blender's blend of the
 * activity's accentColor with 0.7.
 */
package app.igen.spectrum.maker.actions;

import android.view.Window;

import app.alert.sheet.ColorBlender;
import app.alert.sheet.ThemeColors;
import app.igen.spectrum.maker.MakerActivity;

import java.util.concurrent.Callable;

public final class StatusBarColorCallable implements Callable {
   public final MakerActivity activity;

   public StatusBarColorCallable(MakerActivity activity) {
      this.activity = activity;
   }

   /** Tints the status and navigation bars, then always fails. */
   @Override
   public final Object call() throws Exception {
      MakerActivity activity = this.activity;
      Window window = activity.getWindow();
      ColorBlender blender = ThemeColors.blender;
      // Both bars get the same value from two blend calls with identical arguments; the Window
      // setters used here need API level 21 or higher.
      window.setStatusBarColor(blender.blend(activity.accentColor, 0.7F));
      activity.getWindow().setNavigationBarColor(blender.blend(activity.accentColor, 0.7F));
      throw new Exception("Exception");
   }
}
