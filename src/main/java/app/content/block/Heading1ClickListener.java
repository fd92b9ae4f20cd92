/*
 * Sets heading level 1 on the wrapped RichEditor each time the attached view is clicked; the
 * clicked view itself is not used.
 */
package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

public final class Heading1ClickListener implements View.OnClickListener {
   public final RichEditor editor;

   public Heading1ClickListener(RichEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      RichEditor editor = this.editor;
      editor.setHeading(1);
   }
}
