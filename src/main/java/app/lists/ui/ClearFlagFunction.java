/*
 * No-argument Kotlin function that keeps one chooser adapter and, each time it is invoked, sets
 * that adapter's clickLocked flag to false and returns Unit.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagFunction extends Lambda implements Function0 {
    public final ChooserAdapter adapter;

    public ClearFlagFunction(ChooserAdapter chooserAdapter) {
        super(0);
        this.adapter = chooserAdapter;
    }

    @Override
    public Object invoke() {
        this.adapter.clickLocked = false;
        return Unit.INSTANCE;
    }
}
