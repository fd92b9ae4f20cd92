/*
 * Shared one-argument callback that unboxes its Boolean argument, throwing on null or any
 * non-Boolean, then returns Unit and does nothing else.
 */
package app.igen.spectrum.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
    public static final BooleanCallback INSTANCE = new BooleanCallback();

    public BooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
