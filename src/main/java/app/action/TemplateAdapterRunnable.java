/*
 * Builds the template carousel for the selection activity and installs it. It reads the inner
 * frame width and height of the mobile card from the activity's binding and turns them into layout
 * params for a TemplateCarouselAdapter. That adapter is wrapped in an InfiniteCarouselAdapter, and
 * the same wrapper instance is both stored on the activity and set on the carousel view. The
 * binding must be set before run is called, because each read of it throws an
 * uninitialized-property error otherwise.
 */
package app.action;

import android.view.ViewGroup;

import app.alert.sheet.CategoryKind;

import app.carousel.adapter.InfiniteCarouselAdapter;
import app.carousel.adapter.TemplateCarouselAdapter;

import app.igen.spectrum.databinding.CarouselPanelBinding;
import app.igen.spectrum.templates.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateAdapterRunnable implements Runnable {
   public final TemplateSelectionActivity activity;
   public final int index;

   public TemplateAdapterRunnable(TemplateSelectionActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final void run() {
      TemplateSelectionActivity selectionActivity = this.activity;
      int position = this.index;
      int marker = TemplateSelectionActivity.MARKER;
      Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
      CarouselPanelBinding binding = selectionActivity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The card's inner frame size becomes the params handed to the adapter, so a card measuring
      // 300 by 600 gives 300-by-600 params.
      int innerFrameWidth = binding.mobileCard.getGetInnerFrameWidth();
      binding = selectionActivity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      int innerFrameHeight = binding.mobileCard.getGetInnerFrameHeight();
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(innerFrameWidth, innerFrameHeight);
      CategoryKind chooseType = selectionActivity.selectedCategory;
      int adapterMode = selectionActivity.adapterMode;
      // The click handler is built with the same activity and the index this runnable was created
      // with.
      TemplateItemClickHandler clickHandler = new TemplateItemClickHandler(selectionActivity, position);
      TemplateCarouselAdapter adapter = new TemplateCarouselAdapter(chooseType, params, adapterMode, clickHandler);
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      InfiniteCarouselAdapter carouselAdapter = new InfiniteCarouselAdapter(adapter);
      // The wrapper is stored on the activity before it is attached, so the activity field and the
      // view refer to one shared adapter.
      selectionActivity.carouselAdapter = carouselAdapter;
      CarouselPanelBinding currentBinding = selectionActivity.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.carousel.setAdapter(carouselAdapter);
   }
}
