// Stand-in for the Google Maps SDK (play-services-maps): what a polyline is drawn with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;
    private boolean clickable;
    private boolean geodesic;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng point : more) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /**
     * Returns the live list, which the stub's Polyline keeps reading, so later add calls reshape
     * an added line; the SDK copies the options when the line is added.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isGeodesic() {
        return geodesic;
    }
}
