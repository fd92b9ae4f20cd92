package app.action;

import m.r.b.l_2;
import m.r.c.j_2;

public final class ThumbUrlMapperA extends j_2 implements l_2 {
   public static final ThumbUrlMapperA INSTANCE;

   static {
      INSTANCE = new ThumbUrlMapperA();
   }

   public ThumbUrlMapperA() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // Input must be a String; any other type throws ClassCastException here.
      String url = (String) value;
      return h.a.b.a.a.d(url, "thumb", url);
   }
}
