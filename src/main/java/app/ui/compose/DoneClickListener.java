/*
 * On a Done click, hides the keyboard and shrinks the back button and the Done button to scale 0
 * over 200 ms. ReloadModelAction is passed with the Done button's animation, which leads on to
 * clearing the template selection.
 */
package app.ui.compose;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import app.alert.sheet.ViewCapture;
import app.dashboard.UiUtils;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;
    public final View view;

    public DoneClickListener(View view2, PaymentFragment paymentFragment) {
        this.view = view2;
        this.fragment = paymentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        View view3 = this.view;
        PaymentFragment paymentFragment = this.fragment;
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
        Intrinsics.checkNotNullParameter(view3, "$view");
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        UiUtils.hideKeyboard(view3);
        ViewCapture viewCapture = ViewCapture.instance;
        // The back button's animation gets a null action, so only the Done button's animation
        // leads on to ReloadModelAction.
        ViewCapture.startScaleAnimation(viewCapture, (ImageView) view3.findViewById(R.id.btn_action_back), 0.0f, 200L, null, 8);
        viewCapture.playScaleAnimation((MaterialButton) view3.findViewById(R.id.btn_action_Done), 0.0f, 200L, new ReloadModelAction(paymentFragment));
    }
}
