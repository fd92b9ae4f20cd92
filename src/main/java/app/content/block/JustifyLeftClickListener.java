/*
 * Left-aligns the content of the wrapped RichEditor whenever the attached view is clicked,
 * ignoring the view passed to the callback.
 */
package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

public final class JustifyLeftClickListener implements View.OnClickListener {
   public final RichEditor editor;

   public JustifyLeftClickListener(RichEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      RichEditor editor = this.editor;
      editor.setAlignLeft();
   }
}
