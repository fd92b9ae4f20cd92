/*
 * Single-instance Function1 that passes a string through AnimationValueHelper.d together with the
 * literal "thumb".
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbUrlMapperA extends Lambda implements Function1 {
   public static final ThumbUrlMapperA INSTANCE;

   static {
      INSTANCE = new ThumbUrlMapperA();
   }

   public ThumbUrlMapperA() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // A non-String argument throws ClassCastException at this cast.
      String url = (String) value;
      return AnimationValueHelper.d(url, "thumb", url);
   }
}
