package app.igen.spectrum.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alert.sheet.PrefsHelper;
import app.igen.spectrum.R;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserData;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs a user in against the backend stand-in and opens the dashboard as the login screen does. */
public final class DashboardSupport {
    public static final String PASSWORD = "secret1";

    private DashboardSupport() {
    }

    /** Calls one of the stand-in's functions directly: the server's side of a test's setup. */
    public static JsonObject call(BackendServer server, String function, String... pairs) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "function/" + function + query).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Registers the user on the server with the named apps, then logs the app in as that user. */
    public static JsonObject userWithApps(BackendServer server, String email, String... appNames) throws Exception {
        JsonObject user = call(server, "UserRegistration", "UserEmail", email, "UserPassword", PASSWORD);
        for (String name : appNames) {
            createApp(server, user, name);
        }
        logIn(email);
        return user;
    }

    /** Logs the app in as the server's user, as the login screen does, with no apps kept locally. */
    public static void logIn(String email) {
        Context context = RuntimeEnvironment.getApplication();
        AtomicBoolean done = new AtomicBoolean();
        UserData.Companion.getSharedData().userDeviceLogin(email, PASSWORD, context, (ok, response) -> {
            done.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        await(done::get);
        AppList.Companion.getSharedData().clearAllApps(context);
        AppList.Companion.getSharedData().resetSelectedApp();
    }

    public static void createApp(BackendServer server, JsonObject user, String name) throws Exception {
        call(server, "CreateApp", "UserGuid", user.get("UserGuid").getAsString(),
                "DeviceToken", user.get("DeviceToken").getAsString(), "AppName", name);
    }

    /** The dashboard as the login screen opens it, after the first launch made the template previews. */
    public static DashboardContainerActivity openDashboard() {
        PrefsHelper.instance.prefs.edit().putBoolean("template_load_complete", true).apply();
        return openFirstDashboard();
    }

    public static DashboardContainerActivity openFirstDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardContainerActivity.class)
                .putExtra("signin_key", true);
        return Robolectric.buildActivity(DashboardContainerActivity.class, intent).setup().get();
    }

    public static RecyclerView grid(DashboardContainerActivity activity) {
        return activity.findViewById(R.id.dashboard_recycler_view);
    }

    /** Waits for the grid to show this many apps, laid out. */
    public static RecyclerView awaitApps(DashboardContainerActivity activity, int count) {
        RecyclerView grid = grid(activity);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                && grid.getChildCount() == count);
        return grid;
    }

    public static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.dashboard_app_title)).getText().toString();
    }

    /** Runs the main looper until the condition holds (EditorSupport.waitFor). */
    public static void await(BooleanSupplier condition) {
        app.igen.spectrum.templates.EditorSupport.waitFor(condition);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger pulling the view down from its top, as for pull to refresh. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
    }
}
