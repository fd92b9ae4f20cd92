/*
 * Shared Function1 that takes a Boolean, ignores it and returns Unit; the single INSTANCE serves
 * every caller.
 */
package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanFunction extends Lambda implements Function1 {
    public static final NoOpBooleanFunction INSTANCE = new NoOpBooleanFunction();

    public NoOpBooleanFunction() {
        super(1);
    }

    /**
     * A non-Boolean argument throws ClassCastException, and a null one throws NullPointerException
     * when it is unboxed.
     */
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
