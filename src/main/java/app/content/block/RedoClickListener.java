/*
 * Asks the wrapped RichEditor to redo its last undone change each time the attached view is
 * clicked; the view is ignored.
 */
package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

public final class RedoClickListener implements View.OnClickListener {
   public final RichEditor editor;

   public RedoClickListener(RichEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      RichEditor editor = this.editor;
      editor.redo();
   }
}
