/*
 * Value object pairing a label and a description string with a CategoryKind, whose constructor
 * rejects null for any of the three. equals, hashCode and toString all use the same three fields.
 * Two instances with equal text and the same enum constant therefore compare equal and hash alike.
 */
package app.model;

import common.util.AnimationValueHelper;
import app.alert.sheet.CategoryKind;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenChooser {
   public String label;
   public String desc;
   public CategoryKind chooseType;

   public ScreenChooser(String label, String desc, CategoryKind chooseType){
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(desc, "desc");
      Intrinsics.checkNotNullParameter(chooseType, "chooseType");
      this.label = label;
      this.desc = desc;
      this.chooseType = chooseType;
   }


   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof ScreenChooser)) {
         return false;
      } else {
         ScreenChooser other = (ScreenChooser)object;
         if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
         } else {
            // Enum constants are singletons, so identity comparison is enough for the category.
            return this.chooseType == other.chooseType;
         }
      }
   }

   @Override
   public int hashCode() {
      int labelHash = this.label.hashCode();

      // Label hash times 31 is combined with the description through AnimationValueHelper.R, then
      // the category's hash is added.
      int result = labelHash * 31;
      result = AnimationValueHelper.R(this.desc,result,31);
      return result + this.chooseType.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = AnimationValueHelper.F("ScreenChooser(label=").append(this.label).append(", desc=");
      builder = builder.append(this.desc).append(", chooseType=").append(this.chooseType).append(')');
      return builder.toString();
   }
}
