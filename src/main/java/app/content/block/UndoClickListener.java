package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Undoes the last edit by running the editor's script command.
 */
public final class UndoClickListener implements View.OnClickListener {
    public final RichEditor editor;

    public UndoClickListener(RichEditor richEditor) {
        this.editor = richEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RichEditor richEditor = this.editor;
        ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
        Intrinsics.checkNotNullParameter(richEditor, "$editor");
        richEditor.undo();
    }
}
