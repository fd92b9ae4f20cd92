/*
 * Reacts to each edit of a barcode field by toggling the clear icon, enabling Done once the raw
 * text reaches 12 characters, and replacing the editText contents with the fragment's formatCode
 * result. Views are looked up by id from the captured root on each call, so the watcher keeps no
 * state between changes.
 */
package app.promo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class Barcode2CodeWatcher implements TextWatcher {
        public final View rootView;
        public final PromoFragment fragment;

        public Barcode2CodeWatcher(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }

        @Override
        public void beforeTextChanged( CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i4, int i2) {

            View root = rootView;
            // Null input throws here, before any view changes.
            Intrinsics.checkNotNull(charSequence);
            if (charSequence.length() > 0) {
                root.findViewById(R.id.more_editText_close).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
            }
            CharSequence barcode = fragment.formatCode(charSequence);
            // Alpha 1.0f is what PromoSubmitListener reads as filled in, and any other value makes
            // it show the missing-fields dialog instead of submitting.
            if (charSequence.length() < 12) {
                root.findViewById(R.id.btn_action_Done_promo).setAlpha(0.6f);
                root.findViewById(R.id.btn_action_Done_promo).setClickable(false);
            } else {
                root.findViewById(R.id.btn_action_Done_promo).setAlpha(1.0f);
                root.findViewById(R.id.btn_action_Done_promo).setClickable(true);
            }
            ((EditText) root.findViewById(R.id.editText)).setText(barcode);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
