package app.igen.spectrum.maps;

import androidx.activity.ComponentActivity;

import app.igen.spectrum.templates.maps.MapsActivity;

import m.Unit;
import m.r.b.Function0;
import m.r.c.Lambda;

/**
 * Reset callback for a MapsActivity. It runs the activity's call first and only then sets
 * isClosing back to false.
 */
public final class MapsActivityResetAction extends Lambda implements Function0 {
    public final MapsActivity $this_reset;

    public MapsActivityResetAction(MapsActivity mapsActivity) {
        super(0);
        this.$this_reset = mapsActivity;
    }

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.$this_reset;
        int i = MapsActivity.defaultMapType;
        componentActivity.n.a();
        this.$this_reset.isClosing = false;
        return Unit.INSTANCE;
    }
}
