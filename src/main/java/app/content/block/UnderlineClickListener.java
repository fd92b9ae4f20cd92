package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Underline toolbar handler bound to one editor. The clicked view is not used.
 */
public final class UnderlineClickListener implements View.OnClickListener {
   public final RichEditor editor;

   public UnderlineClickListener(RichEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      RichEditor editor = this.editor;
      editor.setUnderline();
   }
}
