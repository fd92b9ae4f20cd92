/*
 * Kotlin zero-argument function that does nothing and returns Unit. The arity 0 passed to Lambda
 * matches Function0, and because it holds no state the single INSTANCE is shared.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
