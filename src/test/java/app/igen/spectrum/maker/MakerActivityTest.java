/*
 * Drives MakerActivity against a local BackendServer for a user whose selected app is Bakery, with
 * two List_Simple screens named Menu and Prices. Tests act on the maker's views and on the action
 * sheets and child activities it starts. They build those child activities from the recorded
 * Intents and hand their results back with receiveResult. Edits made in one activity are checked
 * in the shared manifest from ManifestController, in the shared app list, and in what the server
 * stores. Between steps the tests wait with Jobs.idle or Jobs.waitFor before checking.
 */
package app.igen.spectrum.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.sheet.AlertFragment;
import app.emojipicker.EmojiFragment;
import app.emojipicker.data.Emoji;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.dashboard.DashboardSupport;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.templates.lists.ListActivity;
import app.igen.spectrum.templates.maps.MapsActivity;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.views.ColorSeekBar;

import backend.BackendServer;

import com.google.android.gms.maps.model.LatLng;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The maker, opened as the dashboard's Edit opens it for the selected app. */
@RunWith(RobolectricTestRunner.class)
public class MakerActivityTest {
    /**
     * Used both to set up the user and to look up that user's apps on the server.
     */
    private static final String EMAIL = "maker@example.test";
    private BackendServer server;
    /**
     * Kept so tests can pause, stop, restart, resume and recreate the maker the way leaving it and
     * coming back would.
     */
    private ActivityController<MakerActivity> maker;
    /**
     * Reassigned after recreate, because the recreated maker is a new instance with its own
     * binding.
     */
    private MakerActivity activity;

    @Before
    public void open() {
        server = BackendServer.startLocal();
        // Sets up the user and the Bakery app before the maker opens; the maker reads its title
        // from that app, as showsTheAppsMenu checks.
        Jobs.userWithSelectedApp(EMAIL, "Bakery");
        // Two screens saved by the editors.
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        // Links 0 and 1 are filled in the shared manifest before the maker is built, so its menu
        // lists them on open.
        screen(manifest.getLink(0), "Menu");
        screen(manifest.getLink(1), "Prices");
        // The maker is opened with circular-reveal coordinates of 10 and 10, as the dashboard's
        // Edit passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class)
                .putExtra("EXTRA_CIRCULAR_REVEAL_X", 10).putExtra("EXTRA_CIRCULAR_REVEAL_Y", 10);
        maker = Robolectric.buildActivity(MakerActivity.class, intent).setup();
        activity = maker.get();
        Jobs.idle(500);
    }

    /**
     * Sets every field a link needs to show as a screen: icon, label, the "lists" category and the
     * List_Simple template, which the save test later expects in the first two places.
     */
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
        // All three cells are laid out as child views, which the tests rely on when they click
        // children by index.
        assertEquals(3, activity.binding.swatchList.getChildCount());
    }

    @Test
    public void renameReachesTheServer() {
        activity.binding.editTextTitleMaker.setText("Corner Bakery");
        // IME_ACTION_DONE on the title field commits the rename as the keyboard's Done key would.
        activity.binding.editTextTitleMaker.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.waitFor(() -> "Corner Bakery".equals(server.apps(EMAIL).get(0).get("AppName").getAsString()));
    }

    @Test
    public void renameThatFailsBringsTheOldNameBack() {
        // The server is stopped first, so the rename request fails.
        server.stop();
        activity.binding.editTextTitleMaker.setText("Corner Bakery");
        activity.binding.editTextTitleMaker.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // After the failure both the title field and the shared app list must go back to Bakery.
        Jobs.waitFor(() -> "Bakery".equals(activity.binding.editTextTitleMaker.getText().toString()));
        assertEquals("Bakery", AppList.Companion.getSharedData().getApp(null).getAppName());
    }

    @Test
    public void aScreenOrTheAddCellOpensTheChooserAtItsIndex() {
        // Index 1 is the second screen and index 2 is the add cell; each must open ChooseActivity
        // with the shared select index set to the clicked position.
        for (int index : new int[] {1, 2}) {
            activity.binding.swatchList.getChildAt(index).performClick();
            Jobs.idle(1000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(index, ManifestController.Companion.getShared().getSelectIndex());
        }
    }

    /** The add cell, then a category of the chooser and a template of its carousel: the editor's Intent. */
    private Intent addScreen(int category, int template) {
        RecyclerView cells = activity.binding.swatchList;
        // The last child is always the add cell, which follows the screens.
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        Jobs.idle(1000);
        // Pausing and stopping the maker stands for it going to the back, so backToTheMaker can
        // later restart and resume it.
        maker.pause().stop();
        // Jobs.chooseTemplate takes the chooser's Intent, a category index and a template index;
        // the activity it returns started the editor, whose Intent is returned here.
        return shadowOf(Jobs.chooseTemplate(shadowOf(activity).getNextStartedActivity(), category, template)).getNextStartedActivity();
    }

    /** The maps editor with a location fix, as MapsEditorTest opens it: markers at the taps, then done. */
    private static void mapDone(Intent intent, int markers) {
        // Location permissions are granted before create, so the map can ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, intent).create();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix is simulated after create but before start, so it already exists when the map
        // fragment starts.
        shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MapsFragment maps = controller.start().resume().visible().get().selectedFragment;
        Jobs.idle(500);
        for (int i = 1; i <= markers; i++) {
            // One tap per marker at (i, i), so each marker has its own coordinates; for example,
            // two markers are placed at (1, 1) and (2, 2).
            maps.googleMap.performMapClick(new LatLng(i, i));
        }
        Jobs.idle(500);
        // The fragment's done button ends the editor and saves the new screen.
        maps.requireView().findViewById(R.id.btn_feeds_Done).performClick();
    }

    /** The editor finished (and the template screen and the chooser with it): the maker comes back to the front. */
    private int backToTheMaker() {
        Jobs.idle(1000);
        // Restart then resume brings the stopped maker back to the front, as returning from the
        // editor would.
        maker.restart().resume();
        Jobs.idle(500);
        // The item count counts the screens plus the add cell.
        return activity.binding.swatchList.getAdapter().getItemCount();
    }

    /** Back in front after each editor's done, the maker shows the new screen and its add cell follows. */
    @Test
    public void screensAddedThroughTheAddCellShowOnReturnAndAreSavedInOrder() throws Exception {
        // Category 0 and template 0 open the list editor; the lists renderer's done button saves
        // the new screen as List_Simple_Checkbox.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, addScreen(0, 0)).setup().get();
        ((CellRenderer) list.getSupportFragmentManager().findFragmentByTag("lists")).binding.listCellsDone.performClick();
        // Two screens, the new one and the add cell.
        assertEquals(4, backToTheMaker());
        // Category 2 with template 1 gives a Map_Route screen with two markers; category 2 with
        // template 0 then gives a Map_Location screen with one marker.
        mapDone(addScreen(2, 1), 2);
        assertEquals(5, backToTheMaker());
        mapDone(addScreen(2, 0), 1);
        assertEquals(6, backToTheMaker());

        // sliderRow3 saves and leaves, as saveAndExitStoresTheManifestAndReturns shows; the wait
        // is on Map_Location because it is the last screen added.
        activity.binding.sliderRow3.performClick();
        Jobs.waitFor(() -> String.valueOf(server.apps(EMAIL).get(0).get("AppManifest")).contains("Map_Location"));
        // The stored manifest is a JSON string; its links array must keep the order of adding: two
        // List_Simple screens, then List_Simple_Checkbox, Map_Route and Map_Location.
        JSONArray links = new JSONObject(server.apps(EMAIL).get(0).get("AppManifest").getAsString()).getJSONArray("links");
        String[] templates = {"List_Simple", "List_Simple", "List_Simple_Checkbox", "Map_Route", "Map_Location"};
        for (int i = 0; i < templates.length; i++) {
            assertEquals(templates[i], links.getJSONObject(i).getString("template"));
        }
    }

    @Test
    public void themeColourChangesTheManifest() {
        String before = ManifestController.Companion.getShared().getManifest().getHex_color_schema();
        ColorSeekBar slider = activity.binding.hueSlider;
        // A touch at half the slider's width picks a colour different from the one before.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        String hex = ManifestController.Companion.getShared().getManifest().getHex_color_schema();
        assertNotEquals(before, hex);
        // The manifest keeps # and the six uppercase hex digits of the low 24 bits of
        // selectedColor, with alpha dropped; for example, 0xFF1E88E5 gives #1E88E5.
        assertEquals(String.format("#%06X", 0xFFFFFF & activity.selectedColor), hex);
    }

    @Test
    public void hexColourFromTheAlertChangesTheManifest() {
        // A long press on the slider opens the actionSheet alert with a pin input for the hex
        // value.
        activity.binding.hueSlider.performLongClick();
        Jobs.idle(500);
        AlertFragment alert = (AlertFragment) activity.getSupportFragmentManager().findFragmentByTag("actionSheet");
        alert.pinInput.setText("1E88E5");
        // The hex is typed without #, and the bottom button applies it; the manifest holds it with
        // # in front.
        alert.listener.onBottomClick(alert);
        assertEquals("#1E88E5", ManifestController.Companion.getShared().getManifest().getHex_color_schema());
    }

    @Test
    public void logoFromTheNameSheetIsCroppedAtTwoToOneAndUploaded() throws Exception {
        activity.binding.titleEditButton.performClick();
        Jobs.idle(500);
        AlertFragment sheet = (AlertFragment) activity.getSupportFragmentManager().findFragmentByTag("actionSheet");
        // Button 1 of the name sheet starts the cropper for result.
        sheet.listener.onOtherButtonClick(sheet, 1);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper's options travel inside a bundle extra; the logo must be cropped at 2:1.
        CropImageOptions options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        assertEquals(2, options.aspectRatioX);
        assertEquals(1, options.aspectRatioY);
        Uri logo = Uri.fromFile(new File(activity.getCacheDir(), "logo.png"));
        // A 20 by 10 PNG, which is 2:1, is written to the cache, so the result Uri points to a
        // real file.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB), "png", new File(logo.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, logo, null)));
        // The preview shows the logo straight away, while the upload goes on in the background.
        assertNotNull(activity.binding.previewImage.getDrawable());
        String guid = AppList.Companion.getSharedData().getApp(null).getUserAppGuid();
        // The logo is uploaded as splash.png under the app's GUID.
        Jobs.waitFor(() -> server.file("apps/" + guid + "/splash.png") != null);
    }

    @Test
    public void backgroundImageFromTheCropReachesTheManifest() throws Exception {
        // colorRow1 starts BackgroundActivity for result, which is read back here.
        activity.binding.colorRow1.performClick();
        Jobs.idle(500);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The background chooser is built from the maker's own Intent, so its result can be handed
        // back under that request.
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class, chooser.intent).setup().get();
        Jobs.idle(500);
        // "Choose from library" on the sheet opens the cropper at 9:16.
        AlertFragment sheet = (AlertFragment) background.getSupportFragmentManager().findFragmentByTag("actionSheet");
        sheet.listener.onOtherButtonClick(sheet, 0);
        ShadowActivity.IntentForResult crop = shadowOf(background).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        File png = new File(activity.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 9 by 16 PNG matches the cropper's 9:16 ratio.
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent cropped = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, Uri.fromFile(png), null));
        shadowOf(background).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // BackgroundActivity finishes as soon as it gets the crop result.
        assertTrue(background.isFinishing());
        // Its result code and Intent are handed back to the maker by hand, since the test has to
        // do this step itself.
        shadowOf(activity).receiveResult(chooser.intent, shadowOf(background).getResultCode(), shadowOf(background).getResultIntent());
        assertNotNull(ManifestController.Companion.getShared().getManifest().getBackground());
        String guid = AppList.Companion.getSharedData().getApp(null).getUserAppGuid();
        // The background is uploaded as background.png under the app's GUID.
        Jobs.waitFor(() -> server.file("apps/" + guid + "/background.png") != null);
    }

    @Test
    public void turningTheDeviceWithTheBackgroundSheetOpenShowsTheSheetAgain() {
        ActivityController<BackgroundActivity> background = Robolectric.buildActivity(BackgroundActivity.class,
                new Intent(activity, BackgroundActivity.class)).setup();
        Jobs.idle(500);
        // recreate rebuilds BackgroundActivity with the sheet open; the sheet found afterwards
        // must have a listener again, or its buttons would do nothing.
        background.recreate();
        Jobs.idle(500);
        AlertFragment sheet = (AlertFragment) background.get().getSupportFragmentManager().findFragmentByTag("actionSheet");
        assertNotNull(sheet.listener);
    }

    /** Long press on the first screen opens the item sheet. */
    private AlertFragment itemSheet() {
        // The first child is Menu, the screen at link 0.
        activity.binding.swatchList.getChildAt(0).performLongClick();
        Jobs.idle(500);
        return (AlertFragment) activity.getSupportFragmentManager().findFragmentByTag("actionSheet");
    }

    @Test
    public void itemIconAndLabelChangeInTheManifest() {
        AlertFragment sheet = itemSheet();
        // Button 2 of the item sheet opens the icon picker in the iconPicker container.
        sheet.listener.onOtherButtonClick(sheet, 2);
        Jobs.idle(500);
        EmojiFragment picker = (EmojiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.iconPicker);
        picker.pageListener.onEmojiconClicked(Emoji.fromGlyph("\uf0f5"));
        // The label comes from the picker's search field and is committed with Done.
        picker.searchField.setText("Cakes");
        picker.searchField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Link saved = ManifestController.Companion.getShared().getManifest().getLink(0);
        assertEquals("Cakes", saved.getLabel());
        assertEquals("\uf0f5", saved.getIconString());
    }

    @Test
    public void turningTheDeviceWithTheIconPickerOpenKeepsTheMenu() {
        AlertFragment sheet = itemSheet();
        sheet.listener.onOtherButtonClick(sheet, 2);
        Jobs.idle(500);
        // The maker is recreated with the picker open; the menu must still lay out all three
        // cells.
        activity = maker.recreate().get();
        Jobs.idle(500);
        assertEquals(3, activity.binding.swatchList.getChildCount());
        // The picker opens again and an icon picked there reaches the manifest.
        sheet = itemSheet();
        sheet.listener.onOtherButtonClick(sheet, 2);
        Jobs.idle(500);
        EmojiFragment picker = (EmojiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.iconPicker);
        picker.pageListener.onEmojiconClicked(Emoji.fromGlyph("\uf0f5"));
        assertEquals("\uf0f5", ManifestController.Companion.getShared().getManifest().getLink(0).getIconString());
    }

    @Test
    public void deletingAnItemRemovesItFromTheManifest() {
        AlertFragment sheet = itemSheet();
        // The bottom button deletes the pressed screen; this leaves Prices and the add cell, and
        // Prices becomes the first filled link.
        sheet.listener.onBottomClick(sheet);
        assertEquals(2, activity.binding.swatchList.getAdapter().getItemCount());
        assertEquals("Prices", ManifestController.Companion.getShared().getFilledLinks(activity).get(0).getLabel());
    }

    @Test
    public void previewOpensPreviewActivityWithTheSavedApp() {
        activity.binding.sliderRow2.performClick();
        // The preview saves the app before starting PreviewActivity, so the wait is longer here.
        Jobs.idle(2500);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // The URL is read from the server's AppPreviewURL, and the WebView must load exactly that
        // URL.
        String url = server.apps(EMAIL).get(0).get("AppPreviewURL").getAsString();
        Jobs.waitFor(() -> url.equals(shadowOf(screen.getBinding().newPreview).getLastLoadedUrl()));
    }

    @Test
    public void appInfoSavesCategoryAndIcon() throws Exception {
        // colorRow2 opens InfoActivity for the app's details.
        activity.binding.colorRow2.performClick();
        Jobs.idle(1000);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        screen.binding.infoView.infoAppTag.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list position 2 must set the category to Entertainment with category_id "3".
        dialog.getListView().performItemClick(null, 2, 2);
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        assertEquals("Entertainment", manifest.getCategory());
        assertEquals("3", manifest.getCategory_id());

        screen.binding.infoView.imageView.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The icon tap starts the cropper under its standard request code.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        Uri cropped = Uri.fromFile(new File(screen.getCacheDir(), "icon-crop.png"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Read through the content resolver's stream (Robolectric's legacy graphics decodes no file descriptor).
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(cropped, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, cropped, null)));
        String guid = AppList.Companion.getSharedData().getApp(null).getUserAppGuid();
        // The icon is uploaded as icon-512x512.png under the app's GUID.
        Jobs.waitFor(() -> server.file("apps/" + guid + "/icon-512x512.png") != null);

        // Back on the dashboard, the app shows that icon, loaded from the server (none until then).
        ImageView icon = DashboardSupport.awaitApps(DashboardSupport.openDashboard(), 1)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dashboard_app_icon);
        // The dashboard row's icon only gets a drawable once it has loaded from the server.
        Jobs.waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void appInfoNameIsSavedAndReadBack() {
        activity.binding.colorRow2.performClick();
        Jobs.idle(1000);
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The new name is committed with Done before leaving, so it is in the manifest when the
        // maker saves.
        screen.binding.infoView.infoAppTitleTv.setText("Cafe Info");
        screen.binding.infoView.infoAppTitleTv.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.onBackPressed();
        // Restart brings the maker back after InfoActivity closes; the save then has to carry the
        // new name to the server.
        maker.restart();
        activity.binding.sliderRow3.performClick();
        Jobs.waitFor(() -> String.valueOf(server.apps(EMAIL).get(0).get("AppManifest")).contains("Cafe Info"));
        Jobs.idle(1000);

        // Read back from the server, as Edit opens the app from the dashboard, and saved again in the maker.
        DashboardSupport.awaitApps(DashboardSupport.openDashboard(), 1);
        // Reopens the app from the server's copy and saves it again, so the name must survive a
        // read-back as well.
        Jobs.readBackAndSaveInMaker(server, EMAIL);
        assertTrue(String.valueOf(server.apps(EMAIL).get(0).get("AppManifest")).contains("Cafe Info"));
    }

    @Test
    public void saveAndExitStoresTheManifestAndReturns() {
        activity.binding.sliderRow3.performClick();
        // Prices is a screen name from the manifest, so its presence shows that the full manifest
        // was stored.
        Jobs.waitFor(() -> String.valueOf(server.apps(EMAIL).get(0).get("AppManifest")).contains("Prices"));
        Jobs.idle(1000);
        // The maker finishes after the save, and the shared app list no longer has a selected app.
        assertTrue(activity.isFinishing());
        assertEquals(null, AppList.Companion.getSharedData().getApp(null));
    }
}
