/*
 * A shared one-argument callback that casts its argument to Boolean and returns Unit with no other
 * effect.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnusedFlagHandler extends Lambda implements Function1 {
    public static final UnusedFlagHandler instance = new UnusedFlagHandler();

    public UnusedFlagHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
