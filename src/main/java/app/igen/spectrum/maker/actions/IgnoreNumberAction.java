/*
 * Provides a one-argument Kotlin function that accepts a number and returns Unit, so it can fill a
 * numeric callback slot.
 */
package app.igen.spectrum.maker.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Do nothing, accept a number
 */

public final class IgnoreNumberAction extends Lambda implements Function1 {

    public static final IgnoreNumberAction instance = new IgnoreNumberAction();

    public IgnoreNumberAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast requires a Number, such as an Integer or Double, and any other type throws
        // ClassCastException.
        final double value = ((Number) o).doubleValue();

        return Unit.INSTANCE;
    }
}
