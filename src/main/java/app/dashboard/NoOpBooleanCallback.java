/*
 * Shared one-argument callback that ignores its Boolean and returns Unit. The unboxing still
 * throws if the argument is null or not a Boolean.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object booleanValue) {
        ((Boolean) booleanValue).booleanValue();
        return Unit.INSTANCE;
    }
}
