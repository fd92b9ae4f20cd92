/*
 * Drives the alert fragment inside a Robolectric activity. A listener writes each callback as a
 * string into heard, so the tests can check what a tap reports and in which order. After each show
 * or tap the main looper is idled, so pending fragment transactions and click handlers run before
 * views are searched or the log is compared. findText walks the decor view tree to find a view by
 * its visible text, because the tests locate buttons by their labels.
 */
package app.alert.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertFragmentTest {
    /**
     * Callback log shared by the listener and the assertions. JUnit builds a new test object for
     * each test method, so each test starts with an empty log.
     */
    private final List<String> heard = new ArrayList<>();

    private final AlertFragment.AlertListener listener = new AlertFragment.AlertListener() {
        @Override
        public void onBottomClick(AlertFragment o) {
            heard.add("bottom");
        }

        @Override
        public void onDismiss(AlertFragment o, boolean dismissedByCancel) {
            // Records the cancel flag. The log then shows whether the dismissal came from the
            // bottom button (true in the first test) or from an option (false in the second).
            heard.add("dismiss " + dismissedByCancel);
        }

        @Override
        public void onOtherButtonClick(AlertFragment o, int position) {
            // position is the index in the option array given to newInstance, so "Take photo" at
            // index 1 logs "other 1".
            heard.add("other " + position);
        }
    };

    /**
     * Searches depth first, testing the view itself before its children; the first match in child
     * order wins. Returns null when no view in the subtree shows exactly that text.
     */
    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text returned by getText
        // still matches the plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void warningShowsItsTextsAndTheBottomButtonDismissesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertFragment alert = AlertFragment.show(AlertFragment.AlertType.WARNING, activity.getSupportFragmentManager(),
                AlertFragment.defaultCode, "Check your mail", false, "We sent a link", "OK", listener);
        // Lets the fragment manager commit the show, so the alert's views are attached before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(findText(decor, "Check your mail"));
        assertNotNull(findText(decor, "We sent a link"));

        findText(decor, "OK").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The bottom button reports its click before the dismissal, and a dismissal through the
        // bottom button counts as a cancel.
        assertEquals(List.of("bottom", "dismiss true"), heard);
        assertTrue(alert.isDismissed);
        // Checks that the fragment was removed from the fragment manager, not only that its
        // isDismissed flag was set.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("actionSheet"));
    }

    @Test
    public void actionSheetReportsTheTappedOptionAndShowsOnlyOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertFragment sheet = AlertFragment.newInstance(activity, AlertFragment.AlertType.ACTION_SHEET, listener,
                "Cancel", new String[]{"Choose from library", "Take photo"});
        sheet.show(activity.getSupportFragmentManager(), "actionSheet");
        // isDismissed already reads false right after the first show call, before the looper has
        // run the transaction.
        assertFalse(sheet.isDismissed);
        // A second show with the same tag, before idling, must not add a second fragment; the
        // count below shows that only one was committed.
        sheet.show(activity.getSupportFragmentManager(), "actionSheet");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        findText(activity.getWindow().getDecorView(), "Take photo").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping an option reports its index, then a dismissal that is not a cancel.
        assertEquals(List.of("other 1", "dismiss false"), heard);
    }
}
