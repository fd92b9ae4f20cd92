package app.igen.spectrum.choose;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserData;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the choose/selection/maker tests: a logged-in user with one selected app, looper idling. */
public final class Jobs {
    private Jobs() {
    }

    /** Registers the user, creates one app on the backend stand-in and selects it, as the dashboard does. */
    public static void userWithSelectedApp(String email, String appName) {
        Context context = RuntimeEnvironment.getApplication();
        AppList apps = AppList.Companion.getSharedData();
        apps.clearAllApps(context);
        apps.resetSelectedApp();
        AtomicReference<Object> done = new AtomicReference<>();
        UserData.Companion.getSharedData().userDeviceRegistration(email, "secret1", context, (ok, body) -> set(done, body));
        waitFor(() -> done.get() != null);
        done.set(null);
        apps.registerApp(context, appName, false, ok -> set(done, ok));
        waitFor(() -> done.get() != null);
        done.set(null);
        apps.selectApp(context, 0, ok -> set(done, ok));
        waitFor(() -> done.get() != null);
    }

    private static Unit set(AtomicReference<Object> ref, Object value) {
        ref.set(value);
        return Unit.INSTANCE;
    }

    /** Runs the main looper for about ms milliseconds of its clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (EditorSupport.waitFor). */
    public static void waitFor(BooleanSupplier condition) {
        app.igen.spectrum.templates.EditorSupport.waitFor(condition);
    }
}
