/*
 * Shared no-op Kotlin function. INSTANCE fits wherever a no-argument callback is required, and
 * invoke only returns Unit.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyFunction extends Lambda implements Function0 {
    public static final EmptyFunction INSTANCE = new EmptyFunction();

    public EmptyFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
