/*
 * One-argument Kotlin function that reads any Number as a double, discards it and returns Unit;
 * the single INSTANCE is shared by all callers.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreNumberLambda extends Lambda implements Function1 {
    public static final IgnoreNumberLambda INSTANCE = new IgnoreNumberLambda();

    public IgnoreNumberLambda() {
        super(1);
    }

    /**
     * A non-Number argument throws ClassCastException, and null throws NullPointerException.
     */
    public Object invoke(Object obj) {
        ((Number) obj).doubleValue();
        return Unit.INSTANCE;
    }
}
