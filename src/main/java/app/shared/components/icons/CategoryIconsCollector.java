package app.shared.components.icons;

import app.igen.spectrum.data.responseModels.SVGIcon;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Callback taking a success flag and one category's icons; puts them into the shared map under
 * their category id.
 */
public final class CategoryIconsCollector extends Lambda implements Function2 {
   public final Ref.ObjectRef<Map<Integer, List<SVGIcon>>> iconsRef;

   public CategoryIconsCollector(Ref.ObjectRef<Map<Integer, List<SVGIcon>>> iconsRef) {
      super(2);
      this.iconsRef = iconsRef;
   }

   @Override
   public Object invoke(Object successArg, Object iconsArg) {
      boolean success = (Boolean) successArg;
      List<SVGIcon> icons = (List<SVGIcon>) iconsArg;
      if (success && icons != null && !icons.isEmpty()) {
         this.iconsRef.element.put(icons.get(0).getCatId(), icons);
      }
      return Unit.INSTANCE;
   }
}
