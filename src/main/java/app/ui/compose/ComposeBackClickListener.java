/*
 * Back-click handler for the dial fragment: it hides the keyboard from the binding's root view,
 * scales the clicked view to 0 over 200 ms, then scales the done button to 0 over 200 ms, passing
 * a FragmentCreatedCallback that clears the fragment's template selection.
 */
package app.ui.compose;

import android.view.View;
import android.widget.RelativeLayout;

import app.alert.sheet.ViewCapture;
import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeBackClickListener implements View.OnClickListener {
    public final DialActionFragment fragment;

    public ComposeBackClickListener(DialActionFragment dialActionFragment) {
        this.fragment = dialActionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialActionFragment dialActionFragment = this.fragment;
        DialActionFragment.Companion companion = DialActionFragment.companion;
        Intrinsics.checkNotNullParameter(dialActionFragment, "this$0");
        RelativeLayout relativeLayout = dialActionFragment.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        UiUtils.hideKeyboard(relativeLayout);
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.startScaleAnimation(viewCapture, view, 0.0f, 200L, null, 8);
        // Unlike the first animation, this one carries the callback, so the selection clearing is
        // tied to the done button's animation.
        viewCapture.playScaleAnimation(dialActionFragment.getBinding().doneButton, 0.0f, 200L, new FragmentCreatedCallback(dialActionFragment));
    }
}
