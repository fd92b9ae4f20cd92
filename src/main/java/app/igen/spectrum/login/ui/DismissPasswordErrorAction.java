/*
 * Stateless dismiss callback for the short-password alert; it unboxes its Boolean argument,
 * ignores the value and returns Unit.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissPasswordErrorAction extends Lambda implements Function1 {
    public static final DismissPasswordErrorAction INSTANCE = new DismissPasswordErrorAction();

    public DismissPasswordErrorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
