/*
 * On a long press of a marker's info window, hides the window and removes that marker from the map
 * and from fragment.markerList. It then removes the fragment's current route line, if there is
 * one, and refreshes the done button.
 */
package app.maps.callbacks;

import app.igen.spectrum.maps.MapsFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class RemoveMarkerInfoWindowListener implements GoogleMap.OnInfoWindowLongClickListener {
    public final MapsFragment fragment;

    public RemoveMarkerInfoWindowListener(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        MapsFragment fragment = this.fragment;
        marker.hideInfoWindow();
        marker.remove();
        fragment.markerList.remove(marker);
        // The route is dropped whichever marker was removed, because it may have started or ended
        // at that marker.
        Polyline routeLine = fragment.routeLine;
        if (routeLine != null) {
            routeLine.remove();
        }
        fragment.updateDoneButton();
    }
}
