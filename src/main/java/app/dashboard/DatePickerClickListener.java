package app.dashboard;

import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {
    public final View view;
    public final MenuFragment host;

    public DatePickerClickListener(View view, MenuFragment host) {
        this.view = view;
        this.host = host;
    }
    @Override
    public final void onClick(View view) {

        View view2 = this.view;
        MenuFragment host = this.host;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(host, "this$0");
        UiUtils.hideKeyboard(view2);
        // Builds the dialog with the spinner date overlay style and shows it immediately.
        host.createDatePicker(R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner).show();
    }
}
