package app.action;

import m.r.b.l_2;
import m.r.c.j_2;

public final class ThumbUrlMapperU extends j_2 implements l_2 {
   public static final ThumbUrlMapperU INSTANCE;

   static {
      INSTANCE = new ThumbUrlMapperU();
   }

   public ThumbUrlMapperU() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      String url = (String)value;
      // Input must be a String; any other type throws ClassCastException here.
      return h.a.b.a.a.d(url, "thumb", url);
   }
}
