package app.lists.ui;

import android.view.View;

/**
 * Defers prepareMediaAnimation(view, false) until invoked, so it can be passed where a no-argument
 * callback is expected.
 */
public final class PrepareMediaLambda extends m.r.c.j_2 implements m.r.b.a {
    public final View $view;
    public final ChooserAdapter owner;

    public PrepareMediaLambda(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.owner = chooserAdapter;
        this.$view = view;
    }

    @Override
    public Object invoke() {
        this.owner.prepareMediaAnimation(this.$view, false);
        return m.l_2.a;
    }
}
