/*
 * Handles the back tap on the promo screen: after hiding the keyboard, it starts ViewCapture scale
 * animations with 0.0f over 200L on the Done and back buttons. Only the back button's call carries
 * an action, RefreshPromoAction, which clears the selection held by the fragment's creation
 * callbacks.
 */
package app.promo;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

import app.alert.sheet.ViewCapture;
import app.dashboard.UiUtils;

public final class PromoBackListener implements View.OnClickListener {

        public final View rootView;
        public final PromoFragment fragment;

        public PromoBackListener(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }

        @Override
        public final void onClick(View view) {

            View root = rootView;
            UiUtils.hideKeyboard(root);

            ViewCapture instance = ViewCapture.INSTANCE;
            // mask 8: the end action takes its default value
            ViewCapture.startScaleAnimation(instance, (MaterialButton) root.findViewById(R.id.btn_action_Done_promo), 0.0f, 200L, null, 8);
            instance.playScaleAnimation((ImageView) root.findViewById(R.id.btn_promo_back), 0.0f, 200L, new RefreshPromoAction(fragment));
        }
    }
