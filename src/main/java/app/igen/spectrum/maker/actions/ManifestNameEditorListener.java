/*
 * Editor action listener for the app name field. On the Done action it drops focus from the field,
 * fills in a default name when the text is empty, and copies the text into the held manifest's
 * icon name.
 */
package app.igen.spectrum.maker.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import app.igen.spectrum.data.Manifest;

public final class ManifestNameEditorListener implements TextView.OnEditorActionListener {

    public final Manifest manifest;

    public ManifestNameEditorListener(Manifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Manifest manifest = this.manifest;
        // 6 = EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            textView.clearFocus();
            CharSequence text = textView.getText();
            // Empty or null text is replaced with "App Name" before copying, so this path never
            // hands the manifest an empty name.
            if (text == null || text.length() == 0) {
                textView.setText("App Name");
            }
            // A null manifest still gets the focus and default-text handling; only the copy is
            // skipped.
            if (manifest != null) {
                manifest.setIcon_name(textView.getText().toString());
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling for it
        // still runs.
        return false;
    }
}
