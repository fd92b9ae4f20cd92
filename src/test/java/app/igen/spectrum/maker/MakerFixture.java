package app.igen.spectrum.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.UserDataKt;

import backend.BackendServer;

import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A signed-up user with one app of two screens ("Home", "Shop"), selected as the dashboard's Edit
 * selects it, against the backend stand-in.
 */
final class MakerFixture {
    static final String EMAIL = "maker@example.com";
    final BackendServer server = BackendServer.startLocal();
    final Context context = ApplicationProvider.getApplicationContext();

    MakerFixture() {
        AtomicBoolean done = new AtomicBoolean();
        UserDataKt.getUserInfo().userDeviceRegistration(EMAIL, "secret12", context, (ok, response) -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        await(done);
        AtomicBoolean created = new AtomicBoolean();
        AppList.Companion.getSharedData().registerApp(context, "My App", false, ok -> {
            created.set(true);
            return Unit.INSTANCE;
        });
        await(created);
        AtomicBoolean selected = new AtomicBoolean();
        AppList.Companion.getSharedData().selectApp(context, 0, ok -> {
            selected.set(true);
            return Unit.INSTANCE;
        });
        await(selected);
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        screen(manifest.getLink(0), "Home", "\uf015");
        screen(manifest.getLink(1), "Shop", "\uf07a");
        ManifestController.Companion.getShared().saveManifest(context);
    }

    private static void screen(Link link, String label, String icon) {
        link.setLabel(label);
        link.setIcon(icon);
        link.setIconFont("Igenkit");
        link.setFontName("Igenkit");
        link.setCategory("lists");
        link.setTemplate("0");
    }

    /** The maker as the dashboard's Edit opens it. */
    ActivityController<MakerActivity> openMaker() {
        return Robolectric.buildActivity(MakerActivity.class, new Intent(context, MakerActivity.class)).setup();
    }

    Manifest manifest() {
        return ManifestController.Companion.getShared().getManifest();
    }

    /** Runs the main looper until flag is set (the stand-in answers on another thread). */
    static void await(AtomicBoolean flag) {
        long end = System.currentTimeMillis() + 10_000;
        while (!flag.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!flag.get()) {
            throw new AssertionError("no answer from the backend stand-in");
        }
    }

    void stop() {
        server.stop();
    }
}
