/*
 * Dismisses the keyboard and drops focus from the promo input fields when clicked. It clears the
 * top field first, then picks the type-specific fields from the fragment's promo type. It uses the
 * same ordinal-plus-one grouping as PromoSubmitListener, so the two agree on which fields belong
 * to which type.
 */
package app.promo;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import app.dashboard.UiUtils;

public final class FocusClearListener implements View.OnClickListener {

        public final View rootView;
        public final PromoFragment fragment;

        public FocusClearListener(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }

        @Override
        public final void onClick(View view) {
            EditText editText;

            View root = rootView;

            UiUtils.hideKeyboard(view);

            ((EditText) root.findViewById(R.id.promo_top_edit_text))
                    .clearFocus();
            PromoData params = fragment.params;
            PromoType promoType = params == null ? null : params.promoType;
            // indices come from the fragment's when-mapping of PromoType
            int i = promoType == null ? -1 : promoType.ordinal() + 1;
            if (i == 2 || i == 3) {
                ((EditText) root.findViewById(R.id.promo_percentage_text_barcode))
                        .clearFocus();
                editText = (EditText) root.findViewById(R.id.promo_discount_text_barcode);
            } else if (i == 1 || i == 4) {
                ((EditText) root.findViewById(R.id.promo_buy_1))
                        .clearFocus();
                editText = (EditText) root.findViewById(R.id.promo_free);
            } else if (i == 5 || i == 6) {
                // Type 5 (PROMO_LOYALTY1) uses the get-this and now fields, and type 6
                // (PROMO_LOYALTY2) uses the loyalty buy and free fields; both then clear the rules
                // field.
                if (i == 5) {
                    ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_getThis_text_promo))
                            .clearFocus();
                    ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_now_text_promo))
                            .clearFocus();
                } else {
                    ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_buy_1_loyalty))
                            .clearFocus();
                    ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_free_loyalty))
                            .clearFocus();
                }
                editText = (EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.loyalty_rules);
            } else return;
            // Reached from the three matching branches, each of which assigns editText; the final
            // else returns before this point.
            editText.clearFocus();
        }
    }
