/*
 * Kotlin no-argument function that, when invoked, calls prepareMediaAnimation on the owner with
 * the captured view and false, then returns Unit.
 */
package app.lists.ui;

import android.view.View;

public final class PrepareMediaLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final View $view;
    public final ChooserAdapter owner;

    public PrepareMediaLambda(ChooserAdapter chooserAdapter, View view) {
        // Lambda's constructor takes the function's arity, which is zero here.
        super(0);
        this.owner = chooserAdapter;
        this.$view = view;
    }

    @Override
    public Object invoke() {
        this.owner.prepareMediaAnimation(this.$view, false);
        return kotlin.Unit.INSTANCE;
    }
}
