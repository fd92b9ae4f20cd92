/*
 * Shared Function0 that does nothing and returns Unit; the single INSTANCE can be reused by any
 * caller.
 */
package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction0 extends Lambda implements Function0 {
    public static final NoOpFunction0 INSTANCE = new NoOpFunction0();

    /**
     * The arity of 0 passed to Lambda matches an invoke that takes no arguments.
     */
    public NoOpFunction0() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
