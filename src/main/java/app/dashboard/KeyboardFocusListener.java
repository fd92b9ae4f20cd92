package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final MenuFragment host;

    public KeyboardFocusListener(MenuFragment host) {
        this.host = host;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        MenuFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        if(hasFocus) {
            // Throws if the view is null.
            Intrinsics.checkNotNullExpressionValue(v, "v");
            UiUtils.hideKeyboard(v);
            host.showCountryPicker();
        }
    }
}
