/*
 * Dialog button handler whose onClick takes no action, so a press changes no state; it holds no
 * fields, so the single static instance can be shared.
 */
package app.ui.compose;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
    }
}
