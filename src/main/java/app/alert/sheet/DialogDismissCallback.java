/*
 * Dismiss listener that passes null to the stored completion on every dismissal, however the
 * dialog was closed.
 */
package app.alert.sheet;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes null to the stored completion callback when the dialog is dismissed.
 */
public final class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final Function1 completion;

    public DialogDismissCallback(Function1 function1) {
        this.completion = function1;
    }

    @Override
    public final void onDismiss(DialogInterface dDismiss) {
        Function1 completion = this.completion;
        // Throws if the completion was constructed as null.
        Intrinsics.checkNotNullParameter(completion, "$completion");
        completion.invoke(null);
    }
}
