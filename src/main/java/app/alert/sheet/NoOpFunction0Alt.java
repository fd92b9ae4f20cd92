/*
 * Stateless Function0 whose invoke only returns Unit; one shared INSTANCE is enough for all uses.
 */
package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction0Alt extends Lambda implements Function0 {
    public static final NoOpFunction0Alt INSTANCE = new NoOpFunction0Alt();

    /**
     * Lambda is given arity 0, in line with the no-argument invoke.
     */
    public NoOpFunction0Alt() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
