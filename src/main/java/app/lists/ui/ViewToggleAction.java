/*
 * Kotlin callback that runs owner.preparePromoAnimation on the captured view with false when
 * invoked, then returns Unit, so it can be passed wherever a Function0 completion is expected.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewToggleAction extends Lambda implements Function0 {
    public final ChooserAdapter owner;
    public final View view;

    public ViewToggleAction(ChooserAdapter owner, View view) {
        super(0);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.owner.preparePromoAnimation(this.view, false);
        return Unit.INSTANCE;
    }
}
