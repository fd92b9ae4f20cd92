/*
 * Handles a choice in a list dialog. The chosen index picks a label from the fragment's currencies
 * array and shows it in the text view, and the index is stored as the view's tag, so the view
 * keeps both the label and its position.
 */
package app.ui.compose;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;
    public final TextView textView;

    public OptionSelectListener(TextView textView2, PaymentFragment paymentFragment) {
        this.textView = textView2;
        this.fragment = paymentFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextView textView2 = this.textView;
        PaymentFragment paymentFragment = this.fragment;
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
        Intrinsics.checkNotNullParameter(textView2, "$textView");
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        // An index outside currencies throws ArrayIndexOutOfBoundsException; i = 2, for example,
        // shows currencies[2] and tags the view with Integer 2.
        textView2.setText(paymentFragment.currencies[i]);
        textView2.setTag(Integer.valueOf(i));
    }
}
