package app.igen.spectrum.templates;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.UserData;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** An editor's start: a user logged in, an app loaded, a category and template chosen (as SelectTemplateAction does). */
public final class EditorTestSupport {
    public final BackendServer server = BackendServer.startLocal();
    public final Context context = RuntimeEnvironment.getApplication();
    public final String email;

    public EditorTestSupport(String email, int category, int template) {
        this.email = email;
        AppList apps = AppList.Companion.getSharedData();
        apps.clearAllApps(context);
        apps.resetSelectedApp();
        AtomicReference<Boolean> done = new AtomicReference<>();
        UserData.Companion.getSharedData().userDeviceRegistration(email, "secret1", context, (ok, body) -> set(done, ok));
        waitFor(() -> done.get() != null);
        done.set(null);
        apps.registerApp(context, "Bakery", false, ok -> set(done, ok));
        waitFor(() -> done.get() != null);
        ManifestController shared = ManifestController.Companion.getShared();
        shared.indexSelected(0);
        shared.categorySelected(category);
        shared.templateSelected(template);
    }

    /** The manifest the server holds for the app, once a save has landed. */
    public JsonObject savedManifest() {
        waitFor(() -> server.apps(email).get(0).has("AppManifest")
                && server.apps(email).get(0).get("AppManifest").getAsString().contains("\"links\""));
        return com.google.gson.JsonParser.parseString(server.apps(email).get(0).get("AppManifest").getAsString()).getAsJsonObject();
    }

    private static <T> kotlin.Unit set(AtomicReference<T> ref, T value) {
        ref.set(value);
        return kotlin.Unit.INSTANCE;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
