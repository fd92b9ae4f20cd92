/*
 * Cancel listener that reports a cancelled picker as a null result: the completion receives null,
 * and then the ActionSheetPicker's dialog is dismissed.
 */
package app.alert.sheet;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes null to the stored completion callback and dismisses the picker's dialog when the dialog is cancelled.
 */
public final class DialogCancelCallback implements DialogInterface.OnCancelListener {
    public final Function1 completion;
    public final ActionSheetPicker picker;

    public DialogCancelCallback(Function1 function1, ActionSheetPicker actionSheetPicker) {
        this.completion = function1;
        this.picker = actionSheetPicker;
    }

    @Override
    public final void onCancel(DialogInterface dCancel) {
        Function1 completion = this.completion;
        ActionSheetPicker actionSheetPicker = this.picker;
        // Throws before anything is invoked if either captured value is null.
        Intrinsics.checkNotNullParameter(completion, "$completion");
        Intrinsics.checkNotNullParameter(actionSheetPicker, "this$0");
        completion.invoke(null);
        // The dismiss comes after the completion, so the callback runs while the dialog is still
        // showing.
        actionSheetPicker.getDialog().dismiss();
    }
}
