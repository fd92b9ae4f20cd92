/*
 * Prepares the shared singletons for an editor test. It clears AppList, registers a user and one
 * app with a local BackendServer, and records link index 0, a category and a template in
 * ManifestController. await turns a callback API into a blocking call by polling a reference
 * through waitFor. waitFor advances the main looper in 50 ms steps and sleeps briefly, so that
 * callbacks and server work can run. savedLink polls the server until the first app's manifest
 * holds at least one link, then parses that link.
 */
package app.igen.spectrum.templates;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.UserData;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * An editor's start: the backend stand-in, a logged-in user with one app, its first link chosen
 * for a category and template the way the template screen records them, and the Intent
 * TemplateLauncher builds.
 */
public final class EditorSupport {
    public static final String EMAIL = "editor@example.test";
    public final Context context = RuntimeEnvironment.getApplication();
    /**
     * The server starts during field initialisation, before the constructor body, so the
     * registration calls below can reach it; stop() has to be called to shut it down.
     */
    public final BackendServer server = BackendServer.startLocal();

    public EditorSupport(CategoryKind kind, int template) {
        AppList apps = AppList.Companion.getSharedData();
        // AppList is a singleton that outlives a test, so apps and the selection left by an
        // earlier test are cleared first.
        apps.clearAllApps(context);
        apps.resetSelectedApp();
        // await waits for a non-null body, so a registration callback that delivers null would
        // make this wait until the 30 s timeout.
        await(r -> UserData.Companion.getSharedData().userDeviceRegistration(EMAIL, "secret1", context, (ok, body) -> done(r, body)));
        await(r -> apps.registerApp(context, "Editors", false, ok -> done(r, ok)));
        ManifestController shared = ManifestController.Companion.getShared();
        // Index 0 is the first link of the single app registered above.
        shared.indexSelected(0);
        // The category is recorded by its enum ordinal.
        shared.categorySelected(kind.ordinal());
        shared.templateSelected(template);
    }

    public Intent intent(Class<?> activity, String key, int type) {
        return new Intent(context, activity).putExtra(key, type);
    }

    /** The first link of the manifest the server holds, once a save has reached it. */
    public JSONObject savedLink() throws Exception {
        waitFor(() -> {
            JsonObject app = server.apps(EMAIL).get(0);
            // The text must contain an opening object right after "links":[ , so an empty links
            // array does not count as saved.
            return app.has("AppManifest") && app.get("AppManifest").getAsString().contains("\"links\":[{");
        });
        // The manifest is read again after the wait instead of being reused from inside the
        // condition.
        String text = server.apps(EMAIL).get(0).get("AppManifest").getAsString();
        return new JSONObject(text).getJSONArray("links").getJSONObject(0);
    }

    public void stop() {
        server.stop();
    }

    /**
     * Returning Unit.INSTANCE lets this serve as the result of a Kotlin callback lambda.
     */
    public static <T> Unit done(AtomicReference<T> ref, T value) {
        ref.set(value);
        return Unit.INSTANCE;
    }

    public static <T> T await(java.util.function.Consumer<AtomicReference<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(result);
        // A callback that stores null never ends the wait, and the call times out as a failed
        // assertion.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The 30 s deadline is measured in wall-clock time, not in the looper's emulated time.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor advances the looper's clock by 50 ms and runs what falls due, while the 10
            // ms sleep gives other threads, such as server responses, real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
