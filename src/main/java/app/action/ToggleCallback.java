/*
 * Shared one-argument Kotlin function that takes a Boolean, ignores it and returns Unit; a
 * non-Boolean argument fails the cast, and null fails unboxing.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
