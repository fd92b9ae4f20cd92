/*
 * Commits the creator name from an editor field to a manifest when the editor action id is 6. If
 * the field is empty, it is first refilled with the default text.
 */
package app.igen.spectrum.maker.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import app.igen.spectrum.data.Manifest;

public final class CreatedByEditorActionListener implements TextView.OnEditorActionListener {
    public final Manifest manifest;

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Manifest manifest2 = this.manifest;
        if (i == 6) {
            textView.clearFocus();
            CharSequence text = textView.getText();
            boolean z = false;
            // A null or empty text becomes "Created by", so the manifest never receives an empty
            // string from this path.
            if (text == null || text.length() == 0) {
                z = true;
            }
            if (z) {
                textView.setText("Created by");
            }
            if (manifest2 != null) {
                manifest2.setCreated_by(textView.getText().toString());
            }
        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }

    public CreatedByEditorActionListener(Manifest manifest2) {
        this.manifest = manifest2;
    }
}
