/*
 * Configures the Google map once it is ready and rebuilds saved markers from the manifest link's
 * template parameters. It stores the map on the fragment, then calls setupMap when location
 * permission and a network are both available, or requests the permission. Marker restoration runs
 * whatever the outcome of that check. Each restored marker is added to the map and to
 * fragment.markerList, and for route-style map types a directions request is sent from the first
 * listed marker to the saved origin. Finally the camera zooms to fragment.zoomLevel, which the
 * parameters may have overwritten.
 */
package app.maps.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.igen.spectrum.R;
import app.igen.spectrum.data.BackendCommunicationControllerKt;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.maps.MapsTemplateParams;
import app.igen.spectrum.maps.MapsType;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import pub.devrel.easypermissions.EasyPermissions;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MapsReadyCallback implements OnMapReadyCallback {
    public final MapsFragment fragment;

    public MapsReadyCallback(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        {
            MapsFragment fragment = this.fragment;
            // With skipIntro set, the map is neither stored nor configured.
            if (!fragment.skipIntro) {
                fragment.googleMap = map;
                map.getUiSettings().setMyLocationButtonEnabled(true);
                Context context = fragment.requireContext();
                String[] permissions = fragment.locationPermissions;
                if (EasyPermissions.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
                    Context context2 = fragment.requireContext();
                    // This cast requires fragment.requireContext() to be an AppCompatActivity.
                    if (fragment.isNetworkAvailable((AppCompatActivity) context2)) {
                        fragment.setupMap();
                    } else {
                        Context context3 = fragment.requireContext();
                        Toast.makeText(context3, "Please turn on internet", 0).show();
                    }
                } else {
                    String[] strArr = fragment.locationPermissions;
                    // Request code 1 is used here; this callback does not call setupMap on this
                    // path.
                    EasyPermissions.requestPermissions(fragment, "Loaction Permission.", 1, Arrays.copyOf(strArr, strArr.length));
                }
                Link link = ManifestController.Companion.getShared().getLink();
                if (link != null) {
                    TemplateData value = link.getValue();
                    if (value != null && !value.getMap().isEmpty()) {
                        // Gson turns an absent "parameters" entry into JsonNull, which fails the
                        // instanceof check, so no markers are restored and the zoom level is left
                        // as it was.
                        JsonElement it = new Gson().toJsonTree(value.getMap().get("parameters"));
                        if (it instanceof JsonObject) {
                            JsonObject json = new Gson().toJsonTree(value.getMap().get("parameters")).getAsJsonObject();
                            fragment.parameters = json;
                            int count = json.size();
                            // One key is taken to be zoomLevel, so the loop runs size-1 times,
                            // reading marker keys by index. Example: {"origin":…, "end":…,
                            // "zoomLevel":12} gives count 3, so indices 0 and 1 run; a route-style
                            // type reads "end" at 0 and "origin" at 1.
                            for (int index = 0; index < count - 1; index++) {
                                LatLng position = new LatLng(0.0d, 0.0d);
                                MapsTemplateParams templateParams = fragment.config;
                                MapsType mapsType = templateParams == null ? null : templateParams.mapsType;
                                // The array maps each MapsType ordinal to a branch number. With no
                                // config or no mapsType the branch is -1, so the marker gets an
                                // empty title and snippet and sits at 0,0.
                                int branch = mapsType == null ? -1 : new int[]{1, 4, 2, 3, 5}[mapsType.ordinal()];
                                String str = "";
                                String title;
                                if (branch == 1 || branch == 2 || branch == 3) {
                                    // Each indexed entry must hold title, sub-title, lat and lon;
                                    // a missing key or non-object entry throws and ends the
                                    // callback before the zoom is applied.
                                    title = fragment.parameters.get(String.valueOf(index)).getAsJsonObject().get("title").getAsString();
                                    str = fragment.parameters.get(String.valueOf(index)).getAsJsonObject().get("sub-title").getAsString();
                                    double latitude = fragment.parameters.get(String.valueOf(index)).getAsJsonObject().get("lat").getAsDouble();
                                    double longitude = fragment.parameters.get(String.valueOf(index)).getAsJsonObject().get("lon").getAsDouble();
                                    position = new LatLng(latitude, longitude);
                                } else {
                                    if (branch != 4 && branch != 5) {
                                        title = "";
                                    } else if (index == 0) {
                                        title = fragment.parameters.get("end").getAsJsonObject().get("title").getAsString();
                                        str = fragment.parameters.get("end").getAsJsonObject().get("sub-title").getAsString();
                                        double latitude2 = fragment.parameters.get("end").getAsJsonObject().get("lat").getAsDouble();
                                        double longitude2 = fragment.parameters.get("end").getAsJsonObject().get("lon").getAsDouble();
                                        position = new LatLng(latitude2, longitude2);
                                    } else {
                                        title = fragment.parameters.get("origin").getAsJsonObject().get("title").getAsString();
                                        str = fragment.parameters.get("origin").getAsJsonObject().get("sub-title").getAsString();
                                        double latitude3 = fragment.parameters.get("origin").getAsJsonObject().get("lat").getAsDouble();
                                        double longitude3 = fragment.parameters.get("origin").getAsJsonObject().get("lon").getAsDouble();
                                        position = new LatLng(latitude3, longitude3);
                                        // The route starts at markerList.get(0); if the list was
                                        // empty before the loop, that is the end marker added at
                                        // index 0.
                                        double latitude4 = fragment.markerList.get(0).getPosition().latitude;
                                        double longitude4 = fragment.markerList.get(0).getPosition().longitude;
                                        // Wrap the longitude into [-180, 180)
                                        if (longitude4 < -180.0d || !(longitude4 < 180.0d)) {
                                            // Example: longitude 190 gives ((10 % 360 + 360) %
                                            // 360) - 180 = -170.
                                            longitude4 = ((longitude4 + -180.0d) % 360.0d + 360.0d) % 360.0d + -180.0d;
                                        }
                                        // Latitude is clamped to [-90, 90]; for example, 95
                                        // becomes 90.
                                        double local2 = Math.max(-90.0d, Math.min(90.0d, latitude4));
                                        // Starts empty and is handed to RouteCallback together
                                        // with the fragment.
                                        ArrayList<List<LatLng>> arrayList = new ArrayList<>();
                                        // Query values are joined by plain concatenation, and the
                                        // key comes from the google_maps_key string resource.
                                        String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + local2
                                                + "," + longitude4 + "&destination=" + position.latitude + "," + position.longitude
                                                + "&key=" + fragment.getString(R.string.google_maps_key);
                                        BackendCommunicationControllerKt.getAPI()
                                                .getRouteResponse(url, new MapsFragment.RouteCallback(arrayList, fragment));
                                    }
                                }
                                // The marker is created with only its position; its title and
                                // snippet are set after it is added.
                                MarkerOptions options = new MarkerOptions();
                                options.position(position);
                                Marker marker = map.addMarker(options);
                                // The saved title goes back to the title and the sub-title to the
                                // snippet, as putMarkerParams stored them.
                                if (marker != null) {
                                    marker.setTitle(title);
                                }
                                if (marker != null) {
                                    marker.setSnippet(str);
                                }
                                ArrayList<Marker> arrayList2 = fragment.markerList;
                                // If addMarker returned null this throws, so markerList never
                                // holds a null marker.
                                Objects.requireNonNull(marker);
                                arrayList2.add(marker);
                            }
                            // Read only after all markers are added; a missing zoomLevel key
                            // throws here.
                            fragment.zoomLevel = fragment.parameters.get("zoomLevel").getAsFloat();
                            fragment.updateDoneButton();
                        }
                    }
                }
                // Runs whether or not parameters were restored, using whatever zoom level the
                // fragment currently holds.
                float zoomLevel = fragment.zoomLevel;
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            }
        }
    }
}
