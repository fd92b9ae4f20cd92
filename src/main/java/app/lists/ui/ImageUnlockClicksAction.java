/*
 * Function0 that sets the chooser adapter's clickLocked back to false and returns Unit. It has the
 * same body as ServiceUnlockClicksAction.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUnlockClicksAction extends Lambda implements Function0 {
    public final ChooserAdapter host;

    public ImageUnlockClicksAction(ChooserAdapter chooserAdapter) {
        super(0);
        this.host = chooserAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.host.clickLocked = false;
        return Unit.INSTANCE;
    }
}
