/*
 * Runs the given callback, then sets ToggleCallback.INSTANCE as the app manifest on AppList's
 * shared data and returns Unit.
 */
package app.action;

import app.igen.spectrum.data.AppList;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManifestSetupAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final LinkSubmitHelper state;

    public ManifestSetupAction(Function0<Unit> callback, LinkSubmitHelper state) {
        super(0);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        this.callback.invoke();
        LinkSubmitHelper model = this.state;
        // A null state fails here, but only after the callback at the top has already run.
        Objects.requireNonNull(model);
        AppList.Companion.getSharedData().setAppManifest(ToggleCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
