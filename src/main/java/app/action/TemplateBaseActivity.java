package app.action;

import android.os.Bundle;

import java.util.LinkedHashMap;

import f.b.c.q_2;

/**
 * Abstract base for template screens; onCreate adds nothing beyond the superclass.
 */
public abstract class TemplateBaseActivity extends q_2 {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public TemplateBaseActivity() {
      // the created map is not kept
      new LinkedHashMap();
   }
}
