/*
 * Connects an alert sheet's listener to one Kotlin callback that takes a Boolean. A bottom-button
 * click passes false and a dismissal passes true. Clicks on other buttons are ignored.
 */
package app.igen.spectrum.login.ui;

import app.alert.sheet.AlertFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetCallbackAdapter implements AlertFragment.AlertListener {
    public final Function1<Boolean, Unit> callback;

    @SuppressWarnings("unchecked")
    public BottomSheetCallbackAdapter(Function1<? super Boolean, Unit> callback) {
        // The cast only narrows the wildcard, so that invoke can be given a Boolean directly.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onBottomClick(AlertFragment alert) {
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onDismiss(AlertFragment alert, boolean withBottomClick) {
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onOtherButtonClick(AlertFragment alert, int which) {
    }
}
