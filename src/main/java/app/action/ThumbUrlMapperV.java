package app.action;

import m.r.b.l_2;
import m.r.c.j_2;

public final class ThumbUrlMapperV extends j_2 implements l_2 {
   public static final ThumbUrlMapperV INSTANCE;

   static {
      INSTANCE = new ThumbUrlMapperV();
   }

   public ThumbUrlMapperV() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      String url = (String)value;
      // Input must be a String; any other type throws ClassCastException here.
      return h.a.b.a.a.d(url, "thumb", url);
   }
}
