/*
 * Kotlin no-argument function that, when invoked, calls the captured adapter's
 * prepareActionAnimation for the captured view with false and returns Unit, for use wherever a
 * callback is expected.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowViewAction extends Lambda implements Function0 {
    public final ChooserAdapter $cell;
    public final View $view;

    public final Object invoke() {
        this.$cell.prepareActionAnimation(this.$view, false);
        return Unit.INSTANCE;
    }

    public ShowViewAction(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.$cell = chooserAdapter;
        this.$view = view;
    }
}
