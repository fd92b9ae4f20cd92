/*
 * Applies heading level 5 to the rich editor on a click of the bound view; the clicked view
 * argument plays no part.
 */
package app.content.block;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class Heading5ClickListener implements View.OnClickListener {
    public final RichEditor editor;

    public Heading5ClickListener(RichEditor richEditor) {
        this.editor = richEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RichEditor richEditor = this.editor;
        ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
        // A null editor throws an exception here instead of reaching setHeading.
        Intrinsics.checkNotNullParameter(richEditor, "$editor");
        richEditor.setHeading(5);
    }
}
