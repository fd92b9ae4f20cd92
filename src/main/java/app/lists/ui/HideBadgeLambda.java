/*
 * A no-argument Kotlin function bound to a ChooserAdapter and a cell view; invoking it calls the
 * adapter's prepareFeedsAnimation on that view with the flag false, then returns Unit.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideBadgeLambda extends Lambda implements Function0 {
    public final ChooserAdapter owner;

    public final View view;

    public HideBadgeLambda(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        this.owner.prepareFeedsAnimation(this.view, false);
        return Unit.INSTANCE;
    }
}
