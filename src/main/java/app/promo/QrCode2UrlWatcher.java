/*
 * Validates a second URL field with the same length rule as its sibling watcher, driving the Done
 * button's alpha and clickability that PromoSubmitListener later checks. It keeps only the root
 * view and finds the Done button and the clear icon by id on each change.
 */
package app.promo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same rule as QrCode1UrlWatcher: Done is enabled only for more than 7 characters, and the clear
 * icon shows for any text.
 */
public final class QrCode2UrlWatcher implements TextWatcher {
        public final View rootView;

        public QrCode2UrlWatcher(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            View root = rootView;
            Intrinsics.checkNotNull(charSequence);
            if (charSequence.length() > 0) {
                if (Intrinsics.areEqual(charSequence, "http://") || charSequence.length() <= 7) {
                    root.findViewById(R.id.btn_action_Done_promo).setAlpha(0.6f);
                    root.findViewById(R.id.btn_action_Done_promo).setClickable(false);
                } else {
                    root.findViewById(R.id.btn_action_Done_promo).setAlpha(1.0f);
                    root.findViewById(R.id.btn_action_Done_promo).setClickable(true);
                }
                root.findViewById(R.id.more_editText_close).setVisibility(View.VISIBLE);
            } else {

                // Clearing the field leaves Done in its last state; only the clear icon is hidden.
                root.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
            }
        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
