/*
 * Mirrors the rich editor's content into the fragment: every text change stores the new text in
 * the fragment's body field and logs it under the "updated Text" tag.
 */
package app.content.block;

import android.util.Log;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeListener implements RichEditor.OnTextChangeListener {
   public final ContentBlockFragment fragment;

   public TextChangeListener(ContentBlockFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onTextChange(String text) {
      ContentBlockFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Throws if the editor reports null text, so body is never set to null by this listener.
      Intrinsics.checkNotNullExpressionValue(text, "it");
      fragment.body = text;
      Log.d("updated Text", text);
   }
}
