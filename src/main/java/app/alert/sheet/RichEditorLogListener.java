/*
 * Text-change listener that writes each new editor content to the debug log under the tag "updated
 * text"; it holds no state, so one shared INSTANCE is enough.
 */
package app.alert.sheet;

import android.util.Log;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Logs the editor's text whenever it changes.
 */
public final class RichEditorLogListener implements RichEditor.OnTextChangeListener {
    public static final RichEditorLogListener INSTANCE = new RichEditorLogListener();

    public RichEditorLogListener() {
    }

    @Override
    public final void onTextChange(String str) {
        Log.d("updated text", str);
    }
}
