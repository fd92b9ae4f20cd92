/*
 * Fills positions 1 to 3 of the activity's carouselItems with snapshots of mainViewSub, then hands
 * off to OpenMenuMakerAction. Between snapshots it changes which list is opaque, so each image
 * shows a different list. The first snapshot relies on presetList already being opaque when this
 * runs; this action only raises paletteList and historyList before their shots. Each add(index)
 * needs the list to hold at least index items, so carouselItems must already have an entry, which
 * ShowGridPreviewAction puts at 0 before invoking this.
 */
package app.igen.spectrum.maker.actions;

import android.net.Uri;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.model.CarouselItem;

import java.util.ArrayList;

/** Captures the list, tabs and left panel previews from the live view, then opens the menu maker. */
public final class CaptureMenuPreviewsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Activity whose binding, carouselItems and menuOverlay this action reads and changes.
    */
   public final MakerActivity activity;

   public CaptureMenuPreviewsAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ArrayList<CarouselItem> items = this.activity.carouselItems;
      // checkNotNull throws NullPointerException when carouselItems is null; the list is changed
      // in place and is not copied.
      kotlin.jvm.internal.Intrinsics.checkNotNull(items);
      ViewCapture capture = ViewCapture.INSTANCE;
      ThemeEditorBinding binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      RelativeLayout mainViewSub = binding.mainViewSub;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainViewSub, "binding.mainViewSub");
      // Saved under the name "list" with the "menu_images" directory argument; NoOpAction.instance
      // fills the slot where the grid capture in ShowGridPreviewAction passes ClearFlagAction.
      Uri uri = Uri.fromFile(capture.saveViewAsImage("list", mainViewSub, this.activity, NoOpAction.instance, "menu_images"));
      // Inserting at 1 keeps the grid at 0: for example [grid, a] becomes [grid, list, a], and the
      // next two inserts push a to position 4.
      items.add(1, new CarouselItem(uri, false, (Parcelable)null, 6));
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // presetList goes transparent and paletteList opaque before the next snapshot, so the "tabs"
      // image shows paletteList instead of presetList.
      binding.presetList.setAlpha(0.0F);
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.paletteList.setAlpha(1.0F);
      items = this.activity.carouselItems;
      kotlin.jvm.internal.Intrinsics.checkNotNull(items);
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      mainViewSub = binding.mainViewSub;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainViewSub, "binding.mainViewSub");
      Uri tabsUri = Uri.fromFile(capture.saveViewAsImage("tabs", mainViewSub, this.activity, NoOpAction.instance, "menu_images"));
      items.add(2, new CarouselItem(tabsUri, false, (Parcelable)null, 6));
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The same swap moves on to historyList, so the "left_panel" image shows it alone.
      binding.paletteList.setAlpha(0.0F);
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.historyList.setAlpha(1.0F);
      items = this.activity.carouselItems;
      kotlin.jvm.internal.Intrinsics.checkNotNull(items);
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      mainViewSub = binding.mainViewSub;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainViewSub, "binding.mainViewSub");
      Uri leftPanelUri = Uri.fromFile(capture.saveViewAsImage("left_panel", mainViewSub, this.activity, NoOpAction.instance, "menu_images"));
      items.add(3, new CarouselItem(leftPanelUri, false, (Parcelable)null, 6));
      binding = this.activity.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // After the last snapshot all three lists are transparent; menuOverlay is made opaque again
      // only when it is non-null.
      binding.historyList.setAlpha(0.0F);
      ViewGroup overlay = this.activity.menuOverlay;
      if (overlay != null) {
         overlay.setAlpha(1.0F);
      }

      (new OpenMenuMakerAction(this.activity)).invoke();
      return kotlin.Unit.INSTANCE;
   }
}
