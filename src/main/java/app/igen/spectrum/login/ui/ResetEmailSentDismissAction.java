/*
 * Stateless dismiss callback for the reset-email confirmation alert; invoke unboxes its Boolean
 * argument, ignores the value and returns Unit.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetEmailSentDismissAction extends Lambda implements Function1 {
    public static final ResetEmailSentDismissAction INSTANCE = new ResetEmailSentDismissAction();

    public ResetEmailSentDismissAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
