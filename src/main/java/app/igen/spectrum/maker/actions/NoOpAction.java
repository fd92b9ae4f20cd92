/*
 * Provides a zero-argument Kotlin function that only returns Unit, with a shared instance for
 * callbacks needing no action.
 */
package app.igen.spectrum.maker.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
