/*
 * A no-argument Kotlin function that sets the owning ChooserAdapter's clickLocked flag to false
 * and returns Unit; RectAnimationRunnable passes it to animateReveal as that call's callback.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagLambda extends Lambda implements Function0 {
    public final ChooserAdapter owner;

    public ResetFlagLambda(ChooserAdapter chooserAdapter) {
        super(0);
        this.owner = chooserAdapter;
    }

    @Override
    public final Object invoke() {
        this.owner.clickLocked = false;
        return Unit.INSTANCE;
    }
}
