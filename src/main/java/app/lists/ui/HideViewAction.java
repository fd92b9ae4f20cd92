/*
 * Kotlin no-argument callback (super(0) declares arity zero) that, when invoked, calls
 * prepareFeedsAnimation on the stored ChooserAdapter with the stored view and false, then returns
 * Unit.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewAction extends Lambda implements Function0 {
    public final ChooserAdapter screen;
    public final View view;

    public HideViewAction(ChooserAdapter aScreen, View aView) {
        super(0);
        this.screen = aScreen;
        this.view = aView;
    }

    @Override
    public Object invoke() {
        ChooserAdapter aScreen = this.screen;
        View aView = this.view;

        aScreen.prepareFeedsAnimation(aView, false);

        return Unit.INSTANCE;
    }
}
