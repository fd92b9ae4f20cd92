package app.igen.spectrum.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.views.ColorSeekBar;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The maker, opened as the dashboard's Edit opens it for the selected app. */
@RunWith(RobolectricTestRunner.class)
public class MakerActivityTest {
    private static final String EMAIL = "maker@example.test";
    private BackendServer server;
    private MakerActivity activity;

    @Before
    public void open() {
        server = BackendServer.startLocal();
        Jobs.userWithSelectedApp(EMAIL, "Bakery");
        // Two screens saved by the editors.
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        screen(manifest.getLink(0), "Menu");
        screen(manifest.getLink(1), "Prices");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class)
                .putExtra("EXTRA_CIRCULAR_REVEAL_X", 10).putExtra("EXTRA_CIRCULAR_REVEAL_Y", 10);
        activity = Robolectric.buildActivity(MakerActivity.class, intent).setup().get();
        Jobs.idle(500);
    }

    private static void screen(Link link, String label) {
        link.setIcon("\uf07f");
        link.setLabel(label);
        link.setCategory("lists");
        link.setTemplate("List_Simple");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheAppsMenu() {
        assertEquals("Bakery", activity.binding.editTextTitleMaker.getText().toString());
        // Two screens and the add cell.
        assertEquals(3, activity.binding.swatchList.getAdapter().getItemCount());
        assertEquals(3, activity.binding.swatchList.getChildCount());
    }

    @Test
    public void renameReachesTheServer() {
        activity.binding.editTextTitleMaker.setText("Corner Bakery");
        activity.binding.editTextTitleMaker.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.waitFor(() -> "Corner Bakery".equals(server.apps(EMAIL).get(0).get("AppName").getAsString()));
    }

    @Test
    public void themeColourChangesTheManifest() {
        String before = ManifestController.Companion.getShared().getManifest().getHex_color_schema();
        ColorSeekBar slider = activity.binding.hueSlider;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        String hex = ManifestController.Companion.getShared().getManifest().getHex_color_schema();
        assertNotEquals(before, hex);
        assertEquals(String.format("#%06X", 0xFFFFFF & activity.selectedColor), hex);
    }

    @Test
    public void saveAndExitStoresTheManifestAndReturns() {
        activity.binding.sliderRow3.performClick();
        Jobs.waitFor(() -> String.valueOf(server.apps(EMAIL).get(0).get("AppManifest")).contains("Prices"));
        Jobs.idle(1000);
        assertTrue(activity.isFinishing());
        assertEquals(null, AppList.Companion.getSharedData().getApp(null));
    }
}
