/*
 * A shared one-argument callback that casts its argument to Boolean and returns Unit.
 * ApiErrorDialogHandler hands its single instance to an alert.
 */
package app.igen.spectrum.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagHandler extends Lambda implements Function1 {
    public static final ClearFlagHandler instance = new ClearFlagHandler();

    public ClearFlagHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
