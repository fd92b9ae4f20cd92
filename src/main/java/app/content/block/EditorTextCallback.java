/*
 * Copies each text change the rich editor reports into the customRichEditor view found under the
 * held view, keeping that custom view's text in step with the editor.
 */
package app.content.block;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.utilities.CustomViewRichEdit;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorTextCallback implements RichEditor.OnTextChangeListener {
    public final View view;

    public EditorTextCallback(View view2) {
        this.view = view2;
    }

    @Override // jp.wasabeef.richeditor.RichEditor.OnTextChangeListener
    public final void onTextChange(String str) {
        View view2 = this.view;
        ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
        Intrinsics.checkNotNullParameter(view2, "$view");
        CustomViewRichEdit customViewRichEdit = (CustomViewRichEdit) view2.findViewById(R.id.customRichEditor);
        // The library hands over the new text as a string; a null text throws here, so the custom
        // view never receives null.
        Intrinsics.checkNotNullExpressionValue(str, "text");
        customViewRichEdit.setRichEditorText(str);
    }
}
