/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit, for places that need a
 * Function0 callback with no work.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
