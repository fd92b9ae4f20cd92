package app.alert.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The picker's action button in showSheetWithOptions: dismisses the picker's dialog through its
 * host; the dialog's dismiss listener then reports no choice (null) to completion.
 */
public final class ActionButtonWithHostClickListener implements View.OnClickListener {
    public final Function1 completion;
    public final ActionSheetPicker picker;

    public ActionButtonWithHostClickListener(Function1 completion, ActionSheetPicker picker) {
        this.completion = completion;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        this.picker.getDialog().dismiss();
    }
}
