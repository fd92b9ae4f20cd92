/*
 * Click handler that refreshes one item in both the mAppVer and mAppsGrid adapters, then toggles
 * the top bar. If topBar is not visible, it shows the bar, shrinks the title edit text and slides
 * the bar down into place; if it is visible, it calls hideMenuPanel. mAppVer, mArrItems, mAppsGrid
 * and binding must all be set; the first null one raises UninitializedPropertyAccessException, and
 * no later step runs.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.data.Link;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import java.util.ArrayList;

public final class ToggleAppsPanelClickListener implements View.OnClickListener {
   public final MakerActivity activity;

   public ToggleAppsPanelClickListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MakerActivity activity = this.activity;
      // Both adapters are notified before the visibility check, so the refresh happens on every
      // click, whichever way the bar toggles.
      RecyclerView.Adapter appVersionAdapter = activity.mAppVer;
      if (appVersionAdapter != null) {
         ArrayList<Link> linkItems = activity.mArrItems;
         if (linkItems != null) {
            // The position passed is the current size of mArrItems: 4 links gives position 4, one
            // past the last link index 3. mArrItems is read again for the second adapter.
            appVersionAdapter.notifyItemChanged(linkItems.size());
            RecyclerView.Adapter appsGridAdapter = activity.mAppsGrid;
            if (appsGridAdapter != null) {
               linkItems = activity.mArrItems;
               if (linkItems != null) {
                  appsGridAdapter.notifyItemChanged(linkItems.size());
                  ThemeEditorBinding binding = activity.binding;
                  if (binding != null) {
                     // INVISIBLE and GONE both count as not visible and lead to showing the bar.
                     if (binding.topBar.getVisibility() != View.VISIBLE) {
                        binding = activity.binding;
                        if (binding != null) {
                           // The title is disabled and unfocused only when it holds focus; when it
                           // is not focused, its enabled state is left unchanged.
                           if (binding.editTextTitleMaker.hasFocus()) {
                              binding = activity.binding;
                              if (binding != null) {
                                 binding.editTextTitleMaker.setEnabled(false);
                                 binding = activity.binding;
                                 if (binding != null) {
                                    binding.editTextTitleMaker.clearFocus();
                                 } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                           }

                           binding = activity.binding;
                           if (binding != null) {
                              // The bar is made VISIBLE before its slide starts, so the animation
                              // is drawn.
                              binding.topBar.setVisibility(View.VISIBLE);
                              binding = activity.binding;
                              if (binding != null) {
                                 // ViewPropertyAnimator starts on its own without start(), so the
                                 // scale to 80% over 200 ms runs, and MakerDisableInputTask runs
                                 // when it ends.
                                 binding.editTextTitleMaker.animate().scaleX(0.8F).scaleY(0.8F).setDuration(200L).withEndAction(new MakerDisableInputTask(activity));
                                 // Slides the top bar in from above its own height
                                 TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
                                 // Type 1 is Animation.RELATIVE_TO_SELF, so for a 150 px bar the Y
                                 // start of -1.0 is -150 px and the end of 0 is its laid-out spot;
                                 // the 200 ms matches the title scale.
                                 animation.setDuration(200L);
                                 // MakerFadeAnimationListener receives the start, repeat and end
                                 // callbacks of this slide.
                                 animation.setAnimationListener(new MakerFadeAnimationListener(activity));
                                 binding = activity.binding;
                                 if (binding != null) {
                                    binding.topBar.startAnimation(animation);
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
                        // When topBar is VISIBLE, the title is not touched here; hiding is left to
                        // the activity's hideMenuPanel.
                        activity.hideMenuPanel();
                     }
                  } else {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mArrItems");
                  throw null;
               }
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAppsGrid");
               throw null;
            }
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mArrItems");
            throw null;
         }
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAppVer");
         throw null;
      }
   }
}
