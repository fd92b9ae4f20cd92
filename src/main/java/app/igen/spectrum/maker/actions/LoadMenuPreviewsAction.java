/*
 * Mirrors CaptureMenuPreviewsAction but builds file URIs from menuDirectory instead of taking
 * snapshots, and finishes with LaunchMenuMakerAction. menuDirectory is read again before each of
 * the three paths. If it is null at any read, UninitializedPropertyAccessException is thrown after
 * the earlier items were already inserted, which leaves carouselItems partly filled. The alpha
 * changes match the capture path, so both paths leave the three lists transparent and menuOverlay
 * opaque.
 */
package app.igen.spectrum.maker.actions;

import android.net.Uri;
import android.os.Parcelable;
import android.view.ViewGroup;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.model.CarouselItem;
import common.util.AnimationValueHelper;

import java.io.File;
import java.util.ArrayList;

/** Loads the saved list, tabs and left panel previews from the menu directory, then opens the menu maker. */
public final class LoadMenuPreviewsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MakerActivity activity;

   public LoadMenuPreviewsAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   /**
    * Uses the same names as the live capture ("list", "tabs", "left_panel", with ".png" appended)
    * and the same indices 1 to 3. Uri.fromFile does not check that the file exists, so a missing
    * image still yields an item.
    */
   @Override
   public Object invoke() {
      // carouselItems must already hold at least one item, because add(1, ...) on an empty
      // ArrayList throws IndexOutOfBoundsException; ShowGridPreviewAction inserts the grid at 0
      // just before calling this.
      ArrayList<CarouselItem> items = this.activity.carouselItems;
      kotlin.jvm.internal.Intrinsics.checkNotNull(items);
      String path = this.activity.menuDirectory;
      if (path != null) {
         path = AnimationValueHelper.appendPath(new StringBuilder(), path, "list", ".png");
         // The File is built from the path string alone; nothing is read from disk here.
         Uri uri = Uri.fromFile(new File(path));
         // With the grid at 0, [grid] becomes [grid, list], then [grid, list, tabs], then [grid,
         // list, tabs, left_panel].
         items.add(1, new CarouselItem(uri, false, (Parcelable)null, 6));
         ThemeEditorBinding binding = this.activity.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // No snapshot is taken between these alpha changes; they only bring the lists to the same
         // final state that the capture path leaves.
         binding.presetList.setAlpha(0.0F);
         binding = this.activity.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.paletteList.setAlpha(1.0F);
         items = this.activity.carouselItems;
         kotlin.jvm.internal.Intrinsics.checkNotNull(items);
         path = this.activity.menuDirectory;
         if (path != null) {
            path = AnimationValueHelper.appendPath(new StringBuilder(), path, "tabs", ".png");
            uri = Uri.fromFile(new File(path));
            items.add(2, new CarouselItem(uri, false, (Parcelable)null, 6));
            binding = this.activity.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.paletteList.setAlpha(0.0F);
            binding = this.activity.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.historyList.setAlpha(1.0F);
            items = this.activity.carouselItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(items);
            path = this.activity.menuDirectory;
            if (path != null) {
               path = AnimationValueHelper.appendPath(new StringBuilder(), path, "left_panel", ".png");
               uri = Uri.fromFile(new File(path));
               items.add(3, new CarouselItem(uri, false, (Parcelable)null, 6));
               binding = this.activity.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.historyList.setAlpha(0.0F);
               // When menuOverlay is null, the alpha reset is skipped and the launch still
               // happens.
               ViewGroup overlay = this.activity.menuOverlay;
               if (overlay != null) {
                  overlay.setAlpha(1.0F);
               }

               (new LaunchMenuMakerAction(this.activity)).invoke();
               return kotlin.Unit.INSTANCE;
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuDirectory");
               throw null;
            }
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuDirectory");
            throw null;
         }
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuDirectory");
         throw null;
      }
   }
}
