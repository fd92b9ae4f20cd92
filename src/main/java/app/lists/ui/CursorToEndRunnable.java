/*
 * Runnable that moves the EditText's cursor to the end of whatever text it holds when it runs.
 */
package app.lists.ui;

import android.widget.EditText;

public final class CursorToEndRunnable implements Runnable {
    public final EditText editText;

    public CursorToEndRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditText editText = this.editText;
        // For example, the text "milk" has length 4, so the collapsed selection sits at index 4,
        // after the last letter. Empty text gives index 0.
        editText.setSelection(editText.getText().toString().length());
    }
}
