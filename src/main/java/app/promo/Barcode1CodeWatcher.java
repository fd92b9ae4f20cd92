/*
 * Keeps the promo screen in step with a typed barcode: on each text change it shows or hides the
 * clear icon, gates the Done button on length, and writes the code as formatted by the fragment
 * into the editText field. The Done button's alpha also serves as its enabled flag, because
 * PromoSubmitListener submits only when that alpha is exactly 1.0f.
 */
package app.promo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as Barcode2CodeWatcher: clear-icon toggle, 12-character threshold on the raw text,
 * and the formatted code written back into editText.
 */
public final class Barcode1CodeWatcher implements TextWatcher {
        public final View rootView;
        public final PromoFragment fragment;

        public Barcode1CodeWatcher(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            View root = rootView;
            // A null sequence throws a NullPointerException here, before any view is touched.
            Intrinsics.checkNotNull(charSequence);
            if (charSequence.length() > 0) {
                root.findViewById(R.id.more_editText_close).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
            }
            CharSequence barcode = fragment.formatCode(charSequence);
            // Example: 11 characters dims Done to 0.6 and makes it unclickable, while 12 or more
            // restores 1.0f and clickability.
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
