/*
 * Wraps a call to prepareActionAnimation on the captured adapter and view, passing false, as a
 * Kotlin no-argument function returning Unit, so it can be handed to code expecting such a
 * callback.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewAction2 extends Lambda implements Function0 {
    public final ChooserAdapter $cell;
    public final View $view;

    public final Object invoke() {
        this.$cell.prepareActionAnimation(this.$view, false);
        return Unit.INSTANCE;
    }

    public HideViewAction2(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.$cell = chooserAdapter;
        this.$view = view;
    }
}
