// Stand-in for the Google Maps SDK (play-services-maps): a marker on the stand-in map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> onMap;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    public Marker(List<Marker> onMap, String id, MarkerOptions options) {
        this.onMap = onMap;
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Only sets this marker's flag; the SDK shows one info window at a time, but opening this one
     * here leaves other markers' windows open.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map. */
    public void remove() {
        infoWindowShown = false;
        onMap.remove(this);
    }
}
