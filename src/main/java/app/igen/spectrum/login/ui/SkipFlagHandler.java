package app.igen.spectrum.login.ui;

import m.Unit;
import m.r.b.Function1;
import m.r.c.Lambda;

/**
 * Alert callback that ignores its flag. A non-Boolean argument still fails the cast.
 */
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
