/*
 * Sets the media_top_edit_text field inside the stored view to an empty string on every click,
 * whichever view was clicked.
 */
package app.media.v2;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

// Clears the media link text field.

public final class ClearClickListener implements View.OnClickListener {
    public final View view;
    @Override
    public final void onClick(View v) {

        View view = this.view;
        MediaVideoTemplate.MediaFactory mediaFactory = MediaVideoTemplate.factory;
        ((EditText) view.findViewById(R.id.media_top_edit_text)).setText("");
    }

    public ClearClickListener( View view) {
        this.view = view;
    }
}
