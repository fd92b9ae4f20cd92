/*
 * Sets heading level 2 on the wrapped RichEditor whenever the attached view is clicked, regardless
 * of which view reports the click.
 */
package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

public final class Heading2ClickListener implements View.OnClickListener {
   public final RichEditor editor;

   public Heading2ClickListener(RichEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      RichEditor editor = this.editor;
      editor.setHeading(2);
   }
}
