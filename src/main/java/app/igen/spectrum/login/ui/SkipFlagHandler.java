/*
 * A shared one-argument callback that casts its argument to Boolean and returns Unit. It has no
 * other effect.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SkipFlagHandler extends Lambda implements Function1 {
    public static final SkipFlagHandler instance = new SkipFlagHandler();

    public SkipFlagHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
