/*
 * Runnable that places an EditText's caret after the last character of its text at the moment it
 * runs. For "abc" the selection becomes 3.
 */
package app.lists.ui;

import android.widget.EditText;

public final class SelectEndRunnable implements Runnable {
    public final EditText editText;

    public SelectEndRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        editText.setSelection(editText.getText().toString().length());
    }
}
