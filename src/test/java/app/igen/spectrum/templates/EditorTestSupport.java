package app.igen.spectrum.templates;

import android.content.Context;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.UserData;

import backend.BackendServer;

import com.google.gson.JsonObject;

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
        EditorSupport.await(r -> UserData.Companion.getSharedData().userDeviceRegistration(email, "secret1", context, (ok, body) -> EditorSupport.done(r, ok)));
        EditorSupport.await(r -> apps.registerApp(context, "Bakery", false, ok -> EditorSupport.done(r, ok)));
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

    /** Runs the main looper until the condition holds (EditorSupport.waitFor). */
    public static void waitFor(BooleanSupplier condition) {
        EditorSupport.waitFor(condition);
    }
}
