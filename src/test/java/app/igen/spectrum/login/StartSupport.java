package app.igen.spectrum.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the splash, intro and login tests: waiting on the main looper, the next screen, a swipe. */
public final class StartSupport {
    private StartSupport() {
    }

    /** Runs the main looper until the condition holds (EditorSupport.waitFor). */
    public static void waitFor(BooleanSupplier condition) {
        app.igen.spectrum.templates.EditorSupport.waitFor(condition);
    }

    /** The next activity the app starts, waited for. */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The TextView of a shown alert sheet (or any view on screen) whose text contains the given text. */
    public static TextView shownText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A sideways swipe from right to left across the view. */
    public static void swipe(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 600, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 400, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 100, 800, 0));
    }
}
