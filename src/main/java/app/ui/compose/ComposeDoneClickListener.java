/*
 * Done-click handler for the compose fragment: it hides the keyboard, scales the done button to 0
 * over 200 ms, then scales the back button to 0 over 200 ms with a ReloadAction for the fragment
 * attached. Both buttons are found by id under the captured view, not taken from the onClick
 * argument.
 */
package app.ui.compose;

import android.view.View;
import android.widget.ImageView;

import app.alert.sheet.ViewCapture;
import app.dashboard.UiUtils;
import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeDoneClickListener implements View.OnClickListener {
    public final View view;
    public final ComposeFragment fragment;

    public ComposeDoneClickListener(View view, ComposeFragment composeFragment) {
        this.view = view;
        this.fragment = composeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        ComposeFragment composeFragment = this.fragment;
        ComposeFragment.Companion companion = ComposeFragment.Companion;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(composeFragment, "this$0");
        UiUtils.hideKeyboard(view2);
        ViewCapture viewCapture = ViewCapture.instance;
        MaterialButton materialButton = (MaterialButton) view2.findViewById(R.id.btn_action_compose_Done);
        ViewCapture.startScaleAnimation(viewCapture, materialButton, 0.0f, 200L, null, 8);
        // Only this second animation receives the ReloadAction, so the reload is tied to the back
        // button's animation.
        viewCapture.playScaleAnimation((ImageView) view2.findViewById(R.id.btn_action_compose_back), 0.0f, 200L, new ReloadAction(composeFragment));
    }
}
