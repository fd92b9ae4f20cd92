/*
 * Callback for a category request that, on success, asks the backend for the SVG icons of each
 * category. Every icon request gets a collector bound to the same shared map reference, so all the
 * results gather in one place.
 */
package app.igen.spectrum.test;

import app.igen.spectrum.data.BackendCommunicationControllerKt;
import app.igen.spectrum.data.responseModels.SVGIcon;

import app.shared.components.icons.CategoryIconsCollector;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CategoryIconLoader extends Lambda implements Function2 {
   public final Ref.ObjectRef<Map<Integer, List<SVGIcon>>> iconsRef;

   public CategoryIconLoader(Ref.ObjectRef<Map<Integer, List<SVGIcon>>> iconsRef) {
      // Arity 2 matches the two arguments that invoke unpacks.
      super(2);
      this.iconsRef = iconsRef;
   }

   @Override
   public Object invoke(Object successArg, Object categoriesArg) {
      boolean success = (Boolean) successArg;
      List categories = (List) categoriesArg;
      if (success) {
         int count = categories.size();
         // A failed request or an empty list sends nothing. With three categories the loop
         // requests ids 1, 2 and 3, then stops once current equals 3.
         if (1 <= count) {
            // Category ids are requested from 1 up to the number of categories.
            int categoryId = 1;
            while(true) {
               int current = categoryId++;
               BackendCommunicationControllerKt.getAPI().getSVGIcons(current, new CategoryIconsCollector(this.iconsRef));
               if (current == count) {
                  break;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
