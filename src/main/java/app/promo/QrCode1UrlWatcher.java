package app.promo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class QrCode1UrlWatcher implements TextWatcher {
        public final View rootView;

        public QrCode1UrlWatcher(View rootView) {
            this.rootView = rootView;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            View root = rootView;
            // Null input throws a NullPointerException before any view changes.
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
                root.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
