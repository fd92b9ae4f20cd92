// Stand-in for the Google Maps SDK (play-services-maps): the map's view. It draws nothing; its
// GoogleMap is handed to the ready callback on the next pass of the main loop, as the SDK does.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (!created) {
            throw new IllegalStateException("MapView.onCreate must be called first");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
