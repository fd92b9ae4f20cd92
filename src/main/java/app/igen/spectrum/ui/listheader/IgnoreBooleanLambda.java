/*
 * One-argument Kotlin function that unboxes a Boolean, discards it and returns Unit.
 * ImageSourceAnimatorListener passes INSTANCE as a callback that does nothing.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanLambda extends Lambda implements Function1 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        super(1);
    }

    /**
     * A null argument, or one that is not a Boolean, throws during the cast or the unboxing.
     */
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
