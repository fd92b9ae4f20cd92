/*
 * Places a marker where the map was tapped, through the fragment's addMarker, when the fragment's
 * config allows one for its map type.
 */
package app.maps.callbacks;


import com.google.android.gms.maps.model.LatLng;

import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.maps.MapsTemplateParams;
import app.igen.spectrum.maps.MapsType;

import com.google.android.gms.maps.GoogleMap;

public class AddMarkerOnMapClickListener implements GoogleMap.OnMapClickListener {
    public final MapsFragment fragment;

    public AddMarkerOnMapClickListener(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        MapsFragment it = this.fragment;
        MapsFragment.Factory factory = MapsFragment.factory;
        MapsTemplateParams mapsTemplateParams = it.config;
        // A route takes at most two markers; location and map templates take any number
        if ((mapsTemplateParams == null ? null : mapsTemplateParams.mapsType) != MapsType.ROUTE || it.markerList.size() >= 2) {
            MapsTemplateParams mapsTemplateParams2 = it.config;
            // A route that already holds two markers reaches this check, matches neither type and
            // drops the tap. A null config or any other type is dropped the same way.
            if ((mapsTemplateParams2 == null ? null : mapsTemplateParams2.mapsType) == MapsType.LOCATION || (mapsTemplateParams2 != null ? mapsTemplateParams2.mapsType : null) == MapsType.MAP) {
                it.addMarker(latLng);
            }
        } else {
            it.addMarker(latLng);
        }
    }
}
