/*
 * Shows or hides the first field's clear icon and add button as its text changes: any text makes
 * both visible, and an empty field hides both. Only onTextChanged acts; the other two watcher
 * callbacks are empty.
 */
package app.igen.spectrum.maps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class FirstEditTextWatcher implements TextWatcher {
    public final View rootView;

    public FirstEditTextWatcher(View view) {
        this.rootView = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4;
        // Throws if the text passed in is null; both views are looked up again on every change
        // rather than kept in fields.
        Intrinsics.checkNotNull(charSequence);
        if (charSequence.length() > 0) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 != 0) {
            ImageView imageView = (ImageView) this.rootView.findViewById(R.id.map_editText_close1);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.rootView.findViewById(R.id.maps_first_edit_text_add_btn);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // Only empty text reaches here; GONE rather than INVISIBLE, so the hidden controls also
        // give up their layout space, and typing one character then deleting it shows and removes
        // both.
        ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.map_editText_close1);
        imageView2.setVisibility(View.GONE);
        TextView textView2 = (TextView) this.rootView.findViewById(R.id.maps_first_edit_text_add_btn);
        textView2.setVisibility(View.GONE);
    }
}
