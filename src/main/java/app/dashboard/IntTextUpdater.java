/*
 * Int callback that writes the received number, as decimal text, into the screen-used count on the
 * menu's bottom view; for example, 12 shows as "12". Returns Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntTextUpdater extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public IntTextUpdater(MenuFragment menuFragment) {
        super(1);
        this.fragment = menuFragment;
    }

    @Override
    public Object invoke(Object obj) {
        this.fragment.getBottomView().menuTextScreenUsedCount.setText(String.valueOf(((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
