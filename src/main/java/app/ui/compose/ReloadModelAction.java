/*
 * Clears the selection in the payment fragment's template callbacks when invoked;
 * DoneClickListener passes it along with the Done button's animation.
 */
package app.ui.compose;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadModelAction extends Lambda implements Function0 {
    public final PaymentFragment fragment;

    public ReloadModelAction(PaymentFragment paymentFragment) {
        super(0);
        this.fragment = paymentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        // fragmentCreation must be set, or this throws before clearSelection runs.
        Intrinsics.checkNotNull(templateViewCallbacks);
        templateViewCallbacks.clearSelection();
        return Unit.INSTANCE;
    }
}
