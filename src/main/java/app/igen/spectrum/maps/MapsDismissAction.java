/*
 * Final step of the close sequence: calls clearSelection on the fragment's fragmentCreation
 * callbacks and returns Unit. If those callbacks are null when the animation chain reaches here,
 * checkNotNull throws instead.
 */
package app.igen.spectrum.maps;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapsDismissAction extends Lambda implements Function0 {
    public final MapsFragment fragment;

    public MapsDismissAction(MapsFragment mapsFragment) {
        super(0);
        this.fragment = mapsFragment;
    }

    @Override
    public Object invoke() {
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        Intrinsics.checkNotNull(templateViewCallbacks);
        templateViewCallbacks.clearSelection();
        return Unit.INSTANCE;
    }
}
