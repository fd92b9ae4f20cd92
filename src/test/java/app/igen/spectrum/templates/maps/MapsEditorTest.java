/*
 * These Robolectric tests drive the maps editor activity from launch to save. Each test builds an
 * EditorTestSupport, whose server is stopped after the test, and may grant location permissions.
 * It then launches MapsActivity with a "map_type" extra and a simulated GPS fix, and acts through
 * the fragment's views, the GoogleMap and its dialogs. The Places shadow stands in for Geocoder
 * across the whole class, so place names resolve to fixed coordinates. The saved manifest is read
 * back as text and checked for coordinates and titles.
 */
package app.igen.spectrum.templates.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import android.app.AlertDialog;

import app.igen.spectrum.R;
import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.templates.EditorTestSupport;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The maps editor, opened with TemplateLauncher's Intent (category 2, "map_type" = template). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsEditorTest.Places.class)
public class MapsEditorTest {
    /**
     * Every test assigns this before it ends, because stop() dereferences it in teardown.
     */
    private EditorTestSupport support;

    /** Geocoding as a geocoder service would answer it: two known places. */
    @Implements(Geocoder.class)
    public static class Places {
        /** The geocoder service is unavailable: lookups by name throw, as the real one does. */
        static boolean down;

        /**
         * Matching is exact and case sensitive, and maxResults is ignored. For example, "Harbour"
         * yields one Address at 53.54, 9.98, while "harbour" or any other name yields an empty
         * list.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            // The check comes before any lookup, so while down is set even a known name fails.
            if (down) {
                throw new IOException("Service not Available");
            }
            List<Address> found = new ArrayList<>();
            double[] at = name.equals("Town Hall") ? new double[]{52.52, 13.40} : name.equals("Harbour") ? new double[]{53.54, 9.98} : null;
            if (at != null) {
                Address address = new Address(Locale.ROOT);
                address.setLatitude(at[0]);
                address.setLongitude(at[1]);
                found.add(address);
            }
            return found;
        }

        /**
         * Reverse lookups always return an empty list, so any code that turns a point into an
         * address finds nothing.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>();
        }
    }

    /**
     * Only the server of the latest support is stopped here, so a test that replaces support must
     * stop the earlier server itself.
     */
    @After
    public void stop() {
        support.server.stop();
    }

    /**
     * Category 2 is the default used by the single-map tests.
     */
    private MapsFragment open(String email, int mapType) {
        return open(email, 2, mapType);
    }

    private MapsFragment open(String email, int category, int mapType) {
        support = new EditorTestSupport(email, category, mapType);
        // Permissions are granted before the activity exists, so the editor finds them already
        // held. The fresh-start test leaves this out so that it can observe the request.
        shadowOf((Application) support.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return start(mapType);
    }

    private MapsFragment start(int mapType) {
        Intent intent = new Intent(support.context, MapsActivity.class).putExtra("map_type", mapType);
        // Only create() runs at first, so the location fix can be simulated before start and
        // resume.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, intent).create();
        MapsActivity activity = controller.get();
        // The device has a fix: the map centres there and takes taps.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5);
        here.setLongitude(13.4);
        // The fix at 52.5, 13.4 becomes the GPS provider's location before the fragment resumes.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        controller.start().resume().visible();
        // Running the main looper lets posted work, such as map setup, finish before the fragment
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.selectedFragment;
    }

    /**
     * The text is set before the click, so the button handler reads the new place name.
     */
    private static void search(MapsFragment maps, int field, int button, String place) {
        ((EditText) maps.requireView().findViewById(field)).setText(place);
        maps.requireView().findViewById(button).performClick();
    }

    private String done(MapsFragment maps) {
        maps.requireView().findViewById(R.id.btn_feeds_Done).performClick();
        String saved = support.savedManifest().toString();
        // -1 is Activity.RESULT_OK, so Done must finish with success and not cancel.
        assertEquals(-1, shadowOf(maps.requireActivity()).getResultCode());
        return saved;
    }

    @Test
    public void locationMapAddressGivesAMarkerAndIsSaved() {
        MapsFragment maps = open("location@example.test", 0);
        search(maps, R.id.maps_first_edit_text, R.id.maps_first_edit_text_add_btn, "Town Hall");
        GoogleMap map = maps.googleMap;
        assertEquals(1, map.getMarkers().size());
        // The camera moves to the geocoded Town Hall point, not to the device fix at 52.5, 13.4.
        assertEquals(new LatLng(52.52, 13.40), map.getCameraPosition().target);

        String saved = done(maps);
        assertTrue(saved, saved.contains("52.52") && saved.contains("zoomLevel"));
    }

    @Test
    public void routeMapDrawsTheRouteFromTheBackend() {
        MapsFragment maps = open("route@example.test", 1);
        search(maps, R.id.maps_first_edit_text, R.id.maps_first_edit_text_add_btn, "Town Hall");
        search(maps, R.id.maps_second_edit_text, R.id.maps_second_edit_text_add_btn, "Harbour");
        // The polyline appears only after the backend answers, so the test polls instead of
        // asserting straight after the second search.
        EditorTestSupport.waitFor(() -> !maps.googleMap.getPolylines().isEmpty());
        List<LatLng> line = maps.googleMap.getPolylines().get(0).getPoints();
        // The route runs from Town Hall to Harbour: its first point has latitude 52.52 and its
        // last point has longitude 9.98, each checked to within 1e-4.
        assertEquals(52.52, line.get(0).latitude, 1e-4);
        assertEquals(9.98, line.get(line.size() - 1).longitude, 1e-4);

        String saved = done(maps);
        assertTrue(saved, saved.contains("origin") && saved.contains("end") && saved.contains("53.54"));
    }

    @Test
    public void markerTitleEditedFromItsInfoWindowAndAnotherRemoved() {
        MapsFragment maps = open("markers@example.test", 0);
        GoogleMap map = maps.googleMap;
        map.performMapClick(new LatLng(1, 2));
        map.performMapClick(new LatLng(3, 4));
        // Markers are listed in the order of the taps, so index 0 is the one at 1, 2.
        Marker first = map.getMarkers().get(0);

        map.performInfoWindowClick(first);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_title)).setText("Bakery");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler apply the title before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bakery", first.getTitle());

        // A long click on the info window of the marker at 3, 4 removes it, which leaves one
        // marker.
        map.performInfoWindowLongClick(map.getMarkers().get(1));
        assertEquals(1, map.getMarkers().size());

        String saved = done(maps);
        // No "lat":3 in the saved text shows that the removed marker was not saved.
        assertTrue(saved, saved.contains("Bakery") && !saved.contains("\"lat\":3"));
    }

    @Test
    public void freshStartAsksForLocationThenSetsUpTheMap() {
        // No permissions are granted here, so launching must trigger a request.
        support = new EditorTestSupport("fresh@example.test", 2, 0);
        MapsFragment maps = start(0);
        MapsActivity activity = (MapsActivity) maps.requireActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(maps.googleMap.isMyLocationEnabled());

        shadowOf((Application) support.context).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maps.googleMap.isMyLocationEnabled());
        maps.googleMap.performMapClick(new LatLng(1, 2));
        assertEquals(1, maps.markerList.size());
    }

    @Test
    public void routeSearchWhileTheGeocoderIsDownAddsNoMarkerAndStays() {
        MapsFragment maps = open("down@example.test", 1);
        // The flag is set only after launch, so setup is unaffected. It is static and shared by
        // all tests, so the finally block restores it even if the search throws.
        Places.down = true;
        try {
            search(maps, R.id.maps_first_edit_text, R.id.maps_first_edit_text_add_btn, "Town Hall");
        } finally {
            Places.down = false;
        }
        assertTrue(maps.markerList.isEmpty());
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
    }

    /** Action codes 3 (map) and 6 (route) of the actions category open the maps editor and save. */
    @Test
    public void mapActionsOpenTheMapsEditorAndSave() {
        // Each pass replaces support, so the previous pass's server is stopped first. The last one
        // is left for stop().
        for (int code : new int[]{3, 6}) {
            if (support != null) {
                support.server.stop();
            }
            // Category 5 passes the action code itself as map_type.
            MapsFragment maps = open("action" + code + "@example.test", 5, code);
            search(maps, R.id.maps_first_edit_text, R.id.maps_first_edit_text_add_btn, "Town Hall");
            if (code == 6) {
                search(maps, R.id.maps_second_edit_text, R.id.maps_second_edit_text_add_btn, "Harbour");
            }
            String saved = done(maps);
            // Code 3 only needs Town Hall; code 6 must also have saved Harbour's 53.54.
            assertTrue(saved, saved.contains("52.52") && (code == 3 || saved.contains("53.54")));
        }
    }

    @Test
    public void turningTheDeviceRebuildsTheMap() {
        support = new EditorTestSupport("turn@example.test", 2, 0);
        shadowOf((Application) support.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(support.context, MapsActivity.class).putExtra("map_type", 0);
        // setup() takes the activity through create, start, resume and visible in one step, with
        // no simulated fix.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, intent).setup();
        // recreate() destroys the activity and builds a new instance as a configuration change
        // would, and get() returns that new instance.
        MapsActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.selectedFragment.requireView().findViewById(R.id.btn_feeds_Done));
    }
}
