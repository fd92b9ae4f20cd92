/*
 * Shared no-argument callback that returns Unit and does nothing else, used as a default wherever
 * a Function0 is needed.
 */
package app.igen.spectrum.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
