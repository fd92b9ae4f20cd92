// Stand-in for the Google Maps SDK (play-services-maps): a camera move (a target and/or a zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
