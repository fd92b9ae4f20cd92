/*
 * Cancel listener that only dismisses the ActionSheetPicker's dialog, without notifying any
 * completion callback.
 */
package app.alert.sheet;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the picker's dialog when the dialog is cancelled.
 */
public final class DialogCancelHostCallback implements DialogInterface.OnCancelListener {
    public final ActionSheetPicker picker;

    public DialogCancelHostCallback(ActionSheetPicker actionSheetPicker) {
        this.picker = actionSheetPicker;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ActionSheetPicker actionSheetPicker = this.picker;
        // Throws if the captured picker is null, before the dismiss call is reached.
        Intrinsics.checkNotNullParameter(actionSheetPicker, "this$0");
        actionSheetPicker.getDialog().dismiss();
    }
}
