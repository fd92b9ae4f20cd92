/*
 * No-argument Kotlin function bound to a chooser adapter and a view. Invoking it calls
 * prepareContentAnimation on that view with false and returns Unit.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRowFunction extends Lambda implements Function0 {
    public final ChooserAdapter adapter;
    public final View view;

    public HideRowFunction(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.adapter = chooserAdapter;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The view used here is the one captured at construction, not one supplied when the
        // function is called.
        this.adapter.prepareContentAnimation(this.view, false);
        return Unit.INSTANCE;
    }
}
