package app.action;

import m.Unit;
import m.r.b.Function1;
import m.r.c.Lambda;

/**
 * Accepts a Boolean and ignores it. Any other argument type throws ClassCastException.
 */
public final class ToggleCallback extends Lambda implements Function1 {
    public static final ToggleCallback INSTANCE = new ToggleCallback();

    public ToggleCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
