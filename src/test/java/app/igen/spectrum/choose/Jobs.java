package app.igen.spectrum.choose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.TemplateSelectionActivity;

import backend.BackendServer;

import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.UserData;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.robolectric.Robolectric;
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

    /** A finger through the window, where the window lays view out: down at its centre, across (a share of its width) in ten moves, up. */
    public static void finger(View view, float across) {
        view.requestLayout();
        idle(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, dx = across * view.getWidth();
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10 && dx != 0; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(1000);
    }

    /**
     * The chooser the maker's add cell starts: its category row tapped twice (expand, confirm), then
     * the template screen with the carousel's template at that index tapped.
     */
    public static TemplateSelectionActivity chooseTemplate(Intent chooserIntent, int category, int template) {
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, chooserIntent).setup().get();
        idle(1000);
        RecyclerView categories = chooser.binding.screenChooserRC;
        categories.scrollToPosition(category);
        idle(500);
        for (int tap = 0; tap < 2; tap++) {
            categories.findViewHolderForAdapterPosition(category).itemView.performClick();
            idle(1000);
        }
        TemplateSelectionActivity selection = Robolectric.buildActivity(TemplateSelectionActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        idle(500);
        int centre = selection.binding.carousel.getCurrentItem();
        selection.binding.carousel.scrollToPosition(centre + template - selection.carouselAdapter.toRealPosition(centre));
        idle(500);
        selection.binding.carousel.getViewHolder(selection.binding.carousel.getCurrentItem()).itemView.findViewById(R.id.overlay).performClick();
        idle(1000);
        return selection;
    }

    /**
     * Edit's read-back: the app's manifest is read again from the server (its local copy dropped) as
     * the app is selected, then the maker opens and its save stores it again.
     */
    public static void readBackAndSaveInMaker(BackendServer server, String email) {
        Context context = RuntimeEnvironment.getApplication();
        AppList apps = AppList.Companion.getSharedData();
        assertTrue(new File(apps.getApps().get(0).getFolderNameWithDirectory(context), "manifest.json").delete());
        EditorSupport.await(r -> apps.selectApp(context, 0, ok -> EditorSupport.done(r, ok)));
        String stamp = server.apps(email).get(0).get("LastUpdatedUTC").getAsString();
        MakerActivity maker = Robolectric.buildActivity(MakerActivity.class, new Intent(context, MakerActivity.class)
                .putExtra("EXTRA_CIRCULAR_REVEAL_X", 10).putExtra("EXTRA_CIRCULAR_REVEAL_Y", 10)).setup().get();
        maker.binding.sliderRow3.performClick();
        waitFor(() -> !stamp.equals(server.apps(email).get(0).get("LastUpdatedUTC").getAsString()));
    }

    /** Runs the main looper until the condition holds (EditorSupport.waitFor). */
    public static void waitFor(BooleanSupplier condition) {
        app.igen.spectrum.templates.EditorSupport.waitFor(condition);
    }
}
