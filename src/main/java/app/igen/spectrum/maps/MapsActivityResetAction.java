/*
 * Callback that sends a back press through the activity's back dispatcher, then clears the
 * activity's isClosing flag and returns Unit.
 */
package app.igen.spectrum.maps;

import androidx.activity.ComponentActivity;

import app.igen.spectrum.templates.maps.MapsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapsActivityResetAction extends Lambda implements Function0 {
    public final MapsActivity activity;

    public MapsActivityResetAction(MapsActivity mapsActivity) {
        super(0);
        this.activity = mapsActivity;
    }

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        int i = MapsActivity.defaultMapType;
        // The back press runs before isClosing is reset, so any back handling triggered here still
        // sees the flag's earlier value.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
        this.activity.isClosing = false;
        return Unit.INSTANCE;
    }
}
