// Stand-in for the Google Maps SDK (play-services-maps): a line drawn on the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> onMap;
    private final PolylineOptions options;

    public Polyline(List<Polyline> onMap, PolylineOptions options) {
        this.onMap = onMap;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        onMap.remove(this);
    }
}
