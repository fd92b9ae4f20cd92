/*
 * A shared zero-argument callback that does nothing and returns Unit, passed where a completion
 * action is required but no follow-up is wanted.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
