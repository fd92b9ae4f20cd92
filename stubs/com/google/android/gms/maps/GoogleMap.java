// Stand-in for the Google Maps SDK (play-services-maps): a map that draws nothing but keeps the
// markers, polylines and camera the app sets, and hands taps on the map and on a marker's info
// window to the listeners the app registers (performMapClick and the like play the user).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private int nextId;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowLongClickListener infoWindowLongClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, "m" + nextId++, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClickListener = listener;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** A tap on the map at point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on marker's info window. */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A long press on marker's info window. */
    public void performInfoWindowLongClick(Marker marker) {
        if (infoWindowLongClickListener != null) {
            infoWindowLongClickListener.onInfoWindowLongClick(marker);
        }
    }
}
