package app.alert.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The picker's action button in showSheet: reports no choice (null) to completion, then dismisses
 * the picker's dialog.
 */
public final class ActionButtonClickListener implements View.OnClickListener {
    public final Function1 completion;
    public final ActionSheetPicker picker;

    public ActionButtonClickListener(Function1 completion, ActionSheetPicker picker) {
        this.completion = completion;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        this.completion.invoke(null);
        this.picker.getDialog().dismiss();
    }
}
