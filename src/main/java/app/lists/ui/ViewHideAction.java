/*
 * Wraps a zero-argument Kotlin function that calls adapter.preparePromoAnimation(view, false) and
 * returns Unit.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewHideAction extends Lambda implements Function0 {
    public final View view;
    public final ChooserAdapter adapter;

    public Object invoke() {
        this.adapter.preparePromoAnimation(this.view, false);
        return Unit.INSTANCE;
    }

    public ViewHideAction(ChooserAdapter adapter, View view) {
        // Passes 0 as the lambda's arity, matching Function0.
        super(0);
        this.adapter = adapter;
        this.view = view;
    }
}
