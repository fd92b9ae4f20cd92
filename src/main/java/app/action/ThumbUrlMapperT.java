package app.action;

import m.r.b.l_2;
import m.r.c.j_2;

public final class ThumbUrlMapperT extends j_2 implements l_2 {
   public static final ThumbUrlMapperT INSTANCE;

   static {
      INSTANCE = new ThumbUrlMapperT();
   }

   public ThumbUrlMapperT() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      String url = (String)value;
      // Input must be a String; any other type throws ClassCastException here.
      return h.a.b.a.a.d(url, "thumb", url);
   }
}
