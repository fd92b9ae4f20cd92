/*
 * A shared one-argument callback that casts its argument to Boolean and returns Unit with no other
 * effect. Its single instance is kept in the static field.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFlagHandler extends Lambda implements Function1 {
    public static final IgnoreFlagHandler instance = new IgnoreFlagHandler();

    public IgnoreFlagHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
