/*
 * Abstract AppCompatActivity base whose onCreate only delegates to the superclass, leaving all
 * screen setup to subclasses.
 */
package app.action;

import android.os.Bundle;

import java.util.LinkedHashMap;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TemplateBaseActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public TemplateBaseActivity() {
      // the created map is not kept
      new LinkedHashMap();
   }
}
