/*
 * On each text change, checks the text's length. A non-empty field gives Done alpha 1.0, makes it
 * clickable and shows the clear icon. An empty field gives alpha 0.6, makes Done unclickable and
 * sets the icon to GONE.
 */
package app.media.v2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.igen.spectrum.R;

// Enables the Done button and shows the clear icon while the text field is not empty.

public final class MediaTextWatcher implements TextWatcher {
    public final View view;

    @Override
    public void afterTextChanged( Editable editable) {}

    @Override
    public void beforeTextChanged( CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged( CharSequence charSequence, int i, int i2, int i3) {

        View view = this.view;

        int intValue =  charSequence == null ? null : charSequence.length();
        if (intValue > 0) {
            // DoneClickListener treats exactly alpha 1.0 as enabled, so this value and that check
            // must stay in step.
            view.findViewById(R.id.btn_media_Done).setAlpha(1.0F);
            view.findViewById(R.id.media_editText_close).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_media_Done).setClickable(true);

        } else {

            view.findViewById(R.id.btn_media_Done).setAlpha(0.6F);
            view.findViewById(R.id.media_editText_close).setVisibility(View.GONE);
            view.findViewById(R.id.btn_media_Done).setClickable(false);
        }
    }

    public MediaTextWatcher( View view) {
        this.view = view;
    }
}
