/*
 * Drives the app's data-layer singletons, UserData, AppList and the API controller, against a
 * fresh local BackendServer, then checks both the callback results and what the server recorded.
 * Most tests call register first, which leaves UserData holding that user's login for the app and
 * file calls that follow. Async calls go through EditorSupport.await, which hands a holder r to
 * the call and yields whatever the callback passes to done. Calls without a callback are checked
 * with waitFor, which runs the main looper until the server state matches.
 */
package app.igen.spectrum.data;

import static app.igen.spectrum.templates.EditorSupport.await;
import static app.igen.spectrum.templates.EditorSupport.done;
import static app.igen.spectrum.templates.EditorSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.igen.spectrum.data.responseModels.SVGIcon;
import app.igen.spectrum.data.responseModels.UserResponse;
import app.igen.spectrum.test.CategoryIconLoader;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer's calls, from UserData/AppList/the API controller to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    private static final String PASSWORD = "secret1";
    /**
     * UserData and AppList are shared singletons, so their state outlives each test; the setup
     * below clears what would otherwise leak into the next test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserData user = UserData.Companion.getSharedData();
    private final AppList apps = AppList.Companion.getSharedData();
    private BackendServer server;

    @Before
    public void startServer() {
        // Each test gets a new server, and the local app list and selection are emptied, so counts
        // such as apps.getApps().size() == 1 see only this test's apps.
        server = BackendServer.startLocal();
        apps.clearAllApps(context);
        apps.resetSelectedApp();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so no server outlives the test that started it.
        server.stop();
    }

    @Test
    public void registerCreatesTheUserAndKeepsItsLogin() {
        UserResponse response = register("new@example.test");
        // The response's result is the string "true", not a boolean, so it is compared as text.
        assertEquals("true", response.getResult());
        assertEquals(server.user("new@example.test").get("UserGuid").getAsString(), user.getUserGuid());
    }

    @Test
    public void logInWithEmailAndPassword() {
        register("login@example.test");
        // Logging out first means the email read afterwards must come from the login call, not
        // from the registration.
        user.logout();
        UserResponse response = await(r -> user.userDeviceLogin("login@example.test", PASSWORD, context, (ok, body) -> done(r, body)));
        assertEquals("true", response.getResult());
        assertEquals("login@example.test", user.getEmail());
    }

    @Test
    public void wrongPasswordFailsWithItsErrorCode() {
        register("wrong@example.test");
        // The ok flag is caught separately because done only receives the response body.
        AtomicReference<Boolean> success = new AtomicReference<>();
        UserResponse response = await(r -> user.userDeviceLogin("wrong@example.test", "nope", context, (ok, body) -> {
            success.set(ok);
            return done(r, body);
        }));
        assertFalse(success.get());
        // A failed login still yields a parsed UserResponse, carrying the server's error code.
        assertEquals("1003", response.getErrorCode());
    }

    @Test
    public void passwordResetForUnknownEmailFailsWithItsErrorCode() {
        UserResponse response = await(r -> user.resetPasswordRequest("nobody@example.test", (ok, body) -> done(r, body)));
        assertEquals("1002", response.getErrorCode());
    }

    @Test
    public void changedProfileNameReachesTheServer() {
        register("profile@example.test");
        user.getSocialData().setFullName("Ada Lovelace");
        user.changeUserData();
        // changeUserData takes no callback, so the test polls the server's stored SocialData
        // string until the new name appears in it.
        waitFor(() -> server.user("profile@example.test").get("SocialData").getAsString().contains("Ada Lovelace"));
    }

    @Test
    public void createApp() {
        register("create@example.test");
        assertTrue(await(r -> apps.registerApp(context, "Bakery", false, ok -> done(r, ok))));
        // The server's app list for the user reflects the create call, and the local list grows to
        // one.
        assertEquals("Bakery", server.apps("create@example.test").get(0).get("AppName").getAsString());
        assertEquals(1, apps.getApps().size());
    }

    @Test
    public void saveManifest() {
        register("manifest@example.test");
        assertTrue(await(r -> apps.registerApp(context, "Bakery", false, ok -> done(r, ok))));
        assertTrue(await(r -> apps.setAppManifest(ok -> done(r, ok))));
        JsonObject saved = server.apps("manifest@example.test").get(0);
        // The manifest is stored on the server as a JSON string, so only its leading brace is
        // checked.
        assertTrue(saved.get("AppManifest").getAsString().startsWith("{"));
    }

    @Test
    public void uploadProfileImage() throws Exception {
        register("photo@example.test");
        File png = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageData image = new ImageData("", "user.png", null);
        assertTrue(await(r -> user.addProfileImage(context, image, Uri.fromFile(png), ok -> done(r, ok))));
        // The uploaded file lands under the user's id, with the name given to ImageData.
        assertNotNull(server.file("users/" + user.getUserId() + "/user.png"));
    }

    @Test
    public void aListRowsKeywordsSurviveASaveAndAReload() throws Exception {
        ListRecord read = new ListRecord(new JSONObject(
                "{\"title\":\"Bread\",\"metadata\":{\"keywords\":[\"rye\",\"oven\"]}}"));
        // Rebuilding from getJson() checks that keywords written back out are read in again in the
        // same order.
        ListRecord reloaded = new ListRecord(read.getJson());
        assertEquals(List.of("rye", "oven"), reloaded.getMetaData().getKeyword());
    }

    @Test
    public void aThumbnailIsTakenByItsNameAndAnImageWithoutThumbnailsGivesNone() throws Exception {
        ImageData image = new ImageData("", "pic.png", null);
        // Starting with a non-null marker lets assertNull show the callback ran and passed null,
        // rather than never running.
        AtomicReference<Object> none = new AtomicReference<>("not called");
        image.getThumbnail(context, "thumb600", false, thumbnail -> done(none, thumbnail));
        assertNull(none.get());

        File images = new File(context.getDir(Environment.DIRECTORY_DOCUMENTS, 0), "Images");
        // Both calls must return true, so the Images directory and the picture must not exist
        // beforehand.
        assertTrue(images.mkdirs() && new File(images, "pic.png").createNewFile());
        ImageThumbnail small = new ImageThumbnail(null, null, null, 160);
        ImageThumbnail large = new ImageThumbnail(null, null, null, 600);
        image.addThumbnail("thumb160", small);
        image.addThumbnail("thumb600", large);
        AtomicReference<ImageThumbnail> picked = new AtomicReference<>();
        // With two thumbnails added under different names, assertSame shows the one keyed
        // "thumb600" is returned, not the first or the smaller one.
        image.getThumbnail(context, "thumb600", false, thumbnail -> done(picked, thumbnail));
        assertSame(large, picked.get());
    }

    @Test
    public void listAppsFromTheServer() {
        register("list@example.test");
        assertTrue(await(r -> apps.registerApp(context, "One", false, ok -> done(r, ok))));
        assertTrue(await(r -> apps.registerApp(context, "Two", false, ok -> done(r, ok))));
        // Only the local list is cleared; the server keeps both apps, so synchronise brings back
        // two.
        apps.clearAllApps(context);
        assertTrue(await(r -> apps.synchronise(context, ok -> done(r, ok))));
        assertEquals(2, apps.getApps().size());
    }

    @Test
    public void hideThenDeleteApp() {
        register("delete@example.test");
        assertTrue(await(r -> apps.registerApp(context, "Gone", false, ok -> done(r, ok))));
        // Hiding removes the app from the visible list at once, while the server still holds it
        // until deleteHiddenApps runs.
        apps.hideApp(0);
        assertEquals(0, apps.getApps().size());
        assertTrue(await(r -> apps.deleteHiddenApps(context, ok -> done(r, ok))));
        assertEquals(0, server.apps("delete@example.test").size());
    }

    @Test
    public void svgIconsOfEveryCategory() {
        // A Kotlin ObjectRef lets CategoryIconLoader fill the map in place while the test polls
        // its size until three categories have arrived.
        Ref.ObjectRef<Map<Integer, List<SVGIcon>>> icons = new Ref.ObjectRef<>();
        icons.element = new LinkedHashMap<>();
        BackendCommunicationControllerKt.getAPI().getSVGIconCategories(new CategoryIconLoader(icons));
        waitFor(() -> icons.element.size() == 3);
        assertFalse(icons.element.get(1).isEmpty());
    }

    @Test
    public void paymentProductsOfTheCurrentApp() {
        register("products@example.test");
        assertTrue(await(r -> apps.registerApp(context, "Shop", false, ok -> done(r, ok))));
        assertTrue(await(r -> apps.getAppSubscriptionData(ok -> done(r, ok))));
        // After the subscription call, the app returned by getApp(null) holds the three products
        // the server supplied.
        assertEquals(3, apps.getApp(null).getProducts().size());
    }

    /**
     * Registers through the app and waits for the response; the user stays logged in for the calls
     * that follow.
     */
    private UserResponse register(String email) {
        return await(r -> user.userDeviceRegistration(email, PASSWORD, context, (ok, body) -> done(r, body)));
    }
}
