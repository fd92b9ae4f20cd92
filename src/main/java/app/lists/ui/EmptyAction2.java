package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless follow-up that does nothing. One shared instance serves every caller.
 */
public final class EmptyAction2 extends Lambda implements Function0 {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
