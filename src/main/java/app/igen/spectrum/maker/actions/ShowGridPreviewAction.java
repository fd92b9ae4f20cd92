/*
 * Starts building the menu carousel: it resets the title area, shows only swatchList, puts a grid
 * image at position 0 of carouselItems, then hands off to CaptureMenuPreviewsAction or
 * LoadMenuPreviewsAction for positions 1 to 3. The activity's gridCaptured flag picks the branch.
 * When true, the grid and the later previews are snapshots of the live views; when false, they are
 * file URIs under menuDirectory. The grid capture is given a ClearFlagAction, which sets
 * gridCaptured back to false.
 */
package app.igen.spectrum.maker.actions;

import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.model.CarouselItem;
import common.util.AnimationValueHelper;

import java.io.File;
import java.util.ArrayList;

public final class ShowGridPreviewAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Activity whose binding, gridCaptured, carouselItems and menuDirectory drive both branches.
    */
   public final MakerActivity activity;

   public ShowGridPreviewAction(MakerActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ThemeEditorBinding binding = this.activity.binding;
      if (binding != null) {
         // These first two steps match ResetTitleAction, but animateEditText is not called here.
         binding.bottomBar.setVisibility(View.INVISIBLE);
         binding = this.activity.binding;
         if (binding != null) {
            binding.iconLeft.setAlpha(1.0F);
            binding = this.activity.binding;
            if (binding != null) {
               // All four lists go to alpha 0, then swatchList alone back to 1, so whatever state
               // came before, only swatchList is opaque while the grid is taken.
               binding.swatchList.setAlpha(0.0F);
               binding = this.activity.binding;
               if (binding != null) {
                  binding.presetList.setAlpha(0.0F);
                  binding = this.activity.binding;
                  if (binding != null) {
                     binding.paletteList.setAlpha(0.0F);
                     binding = this.activity.binding;
                     if (binding != null) {
                        binding.historyList.setAlpha(0.0F);
                        binding = this.activity.binding;
                        if (binding != null) {
                           binding.swatchList.setAlpha(1.0F);
                           // While the flag is set the grid is captured from the live view; otherwise its saved image is loaded
                           if (this.activity.gridCaptured) {
                              ViewCapture capture = ViewCapture.INSTANCE;
                              binding = this.activity.binding;
                              if (binding != null) {
                                 // The grid snapshot is of mainView, while the three later
                                 // snapshots in CaptureMenuPreviewsAction are of mainViewSub.
                                 RelativeLayout mainView = binding.mainView;
                                 kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainView, "mainView");
                                 MakerActivity activity = this.activity;
                                 // Saved as "grid" with the same "menu_images" directory argument
                                 // as CaptureMenuPreviewsAction; ClearFlagAction fills the slot
                                 // where those captures pass NoOpAction.instance.
                                 Uri uri = Uri.fromFile(capture.saveViewAsImage("grid", mainView, activity, new ClearFlagAction(activity), "menu_images"));
                                 ArrayList<CarouselItem> items = this.activity.carouselItems;
                                 kotlin.jvm.internal.Intrinsics.checkNotNull(items);
                                 CarouselItem gridItem = new CarouselItem(uri, false, (Parcelable)null, 6);
                                 // Insertion at 0 shifts existing items right: an empty list
                                 // becomes [grid], which lets the follow-up action insert at 1, 2
                                 // and 3. carouselItems is not cleared here, so each call adds
                                 // another grid item.
                                 items.add(0, gridItem);
                                 binding = this.activity.binding;
                                 if (binding != null) {
                                    // presetList becomes opaque and swatchList transparent before
                                    // the hand-off, so the first "list" snapshot in
                                    // CaptureMenuPreviewsAction shows presetList.
                                    binding.presetList.setAlpha(1.0F);
                                    binding = this.activity.binding;
                                    if (binding != null) {
                                       binding.swatchList.setAlpha(0.0F);
                                       (new CaptureMenuPreviewsAction(this.activity)).invoke();
                                    } else {
                                       kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }
                                 } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                           } else {
                              // Load branch: no snapshot is taken and ClearFlagAction is not used;
                              // the grid URI names grid.png under menuDirectory, and no file is
                              // read.
                              ArrayList<CarouselItem> items = this.activity.carouselItems;
                              kotlin.jvm.internal.Intrinsics.checkNotNull(items);
                              String path = this.activity.menuDirectory;
                              if (path != null) {
                                 path = AnimationValueHelper.appendPath(new StringBuilder(), path, "grid", ".png");
                                 Uri uri = Uri.fromFile(new File(path));
                                 CarouselItem gridItem = new CarouselItem(uri, false, (Parcelable)null, 6);
                                 items.add(0, gridItem);
                                 binding = this.activity.binding;
                                 if (binding != null) {
                                    binding.presetList.setAlpha(1.0F);
                                    binding = this.activity.binding;
                                    if (binding != null) {
                                       // The lists end in the same alpha state as in the capture
                                       // branch before LoadMenuPreviewsAction adds positions 1 to
                                       // 3 and launches the menu maker.
                                       binding.swatchList.setAlpha(0.0F);
                                       (new LoadMenuPreviewsAction(this.activity)).invoke();
                                    } else {
                                       kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }
                                 } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 // A null menuDirectory throws before anything is inserted, though
                                 // the alpha and visibility changes above have already taken
                                 // effect.
                                 kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuDirectory");
                                 throw null;
                              }
                           }

                           // Both branches invoke their follow-up directly instead of posting it,
                           // so by this return the carousel items are in place and the hand-off
                           // has run.
                           return kotlin.Unit.INSTANCE;
                        } else {
                           kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                     } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                  } else {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
