/*
 * Looks up template thumbnails for a category in TemplateCatalog.templatesByCategory, keyed by the
 * category's enum name lower-cased in the default locale. Every other method goes through
 * getTemplates as the base lookup. getVisibleTemplates drops items flagged iconOnly, and the index
 * getters read either the full or the filtered list, so the same index can name different items in
 * each. indexOf matches a thumbnail name case-insensitively against the full list.
 */
package app.action;

import app.alert.sheet.CategoryKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TemplateChooser {

   public final Integer indexOf(CategoryKind chooseType, String template) {
      Intrinsics.checkNotNullParameter(chooseType, "chooseType");
      Intrinsics.checkNotNullParameter(template, "template");
      int index = 0;

      Iterator<ThumbnailItem> iterator;
      for(iterator = this.getTemplates(chooseType).iterator(); iterator.hasNext(); ++index) {
         ThumbnailItem item = iterator.next();
         if (StringsKt.equals(item.thumbnail, template, true)) {
            return index;
         }
      }

      // No match returns null rather than -1, so callers must handle a missing position.
      return null;
   }

   public final List<ThumbnailItem> getTemplates(CategoryKind chooseType) {

      String key = chooseType.name();
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      key = key.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).toLowerCase(locale)");
      List<ThumbnailItem> templates = (List<ThumbnailItem>)TemplateCatalog.templatesByCategory.get(key);
      // A category with no catalog entry throws IllegalStateException with an empty message
      // instead of yielding an empty list.
      if (templates == null) {
         throw new IllegalStateException("".toString());
      } else {
         return templates;
      }
   }

   public final List<ThumbnailItem> getVisibleTemplates(CategoryKind chooseType) {
      ArrayList<ThumbnailItem> visible = new ArrayList<>();
      Iterator<ThumbnailItem> iterator = this.getTemplates(chooseType).iterator();

      while(iterator.hasNext()) {
         ThumbnailItem item = iterator.next();
         if (!item.iconOnly) {
            visible.add(item);
         }
      }

      return visible;
   }

   public final ThumbnailItem getTemplate(CategoryKind chooseType, int index) {
      Intrinsics.checkNotNullParameter(chooseType, "chooseType");
      return (ThumbnailItem)this.getTemplates(chooseType).get(index);
   }

   public final ThumbnailItem getVisibleTemplate(CategoryKind chooseType, int index) {
      Intrinsics.checkNotNullParameter(chooseType, "chooseType");
      // The filtered list is rebuilt on each call, so index 2 means the third item that is not
      // iconOnly; an out-of-range index throws IndexOutOfBoundsException.
      return (ThumbnailItem)((ArrayList)this.getVisibleTemplates(chooseType)).get(index);
   }

   /**
    * The constructor takes only a marker argument and does no work.
    */
   public TemplateChooser(DefaultConstructorMarker marker) {
   }
}
