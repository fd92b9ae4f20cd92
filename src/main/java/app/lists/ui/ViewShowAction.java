/*
 * Kotlin callback that runs owner.prepareServiceAnimation on the captured view with false when
 * invoked, then returns Unit; its body is the same as ViewHideAction2.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewShowAction extends Lambda implements Function0 {
    public final ChooserAdapter owner;
    public final View view;

    public ViewShowAction(ChooserAdapter owner, View view) {
        super(0);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.owner.prepareServiceAnimation(this.view, false);
        return Unit.INSTANCE;
    }
}
