package app.igen.spectrum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (not one of the tests: surefire runs it only when asked for by name):
 *   mvn -q test -Dtest=StartApp
 * Starts the backend stand-in and the manifest's launcher activity in Robolectric, then follows
 * the app forward, printing each screen as it shows. Where a screen waits for a swipe (the intro)
 * it swipes once; it stops at the first screen that waits for typed input.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startLocal();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[start] backend stand-in at " + server.url());
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) {
                System.out.println("[start] the manifest names no launcher activity");
                return;
            }
            for (int screen = 0; next != null && screen < 8; screen++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("[start] showing " + type.getSimpleName() + extras(next));
                next = waitForNext(app, 5);
                if (next == null) {
                    swipe(activity.findViewById(android.R.id.content));
                    next = waitForNext(app, 5);
                }
            }
            System.out.println("[start] waiting for the user");
        } finally {
            server.stop();
        }
    }

    private static Intent waitForNext(Application app, int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /** A sideways swipe from right to left across the view. */
    private static void swipe(View view) {
        View target = view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0
                ? ((android.view.ViewGroup) view).getChildAt(0) : view;
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 600, 800, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 400, 800, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    private static String extras(Intent intent) {
        Bundle extras = intent.getExtras();
        return extras == null || extras.isEmpty() ? "" : " " + extras;
    }
}
