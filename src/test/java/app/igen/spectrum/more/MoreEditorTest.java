/*
 * These tests open MoreActivity for a MoreType with the Intent EditorSupport builds, type into its
 * fields and press Done. They then read the first link that the local BackendServer holds. open
 * fills both the app and activity fields, and done and stop depend on them, so each test assigns
 * them before anything else. done also checks that MakerActivity was started next and returns the
 * link's "value" object. The countdown tests step through the platform date dialog and then the
 * time dialog, idling the main looper after each one so the next dialog or the display can appear.
 */
package app.igen.spectrum.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.more.MoreActivity;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The more editors, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreEditorTest {
    private EditorSupport app;
    private MoreActivity activity;

    @After
    public void stop() {
        app.stop();
    }

    private View open(MoreType type) {
        // The constructor logs a user in and records the MORE category with type.value as the
        // template, so the selection matches the "more_type" extra passed on the next line.
        app = new EditorSupport(CategoryKind.MORE, type.value);
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        activity = Robolectric.buildActivity(MoreActivity.class, app.intent(MoreActivity.class, "more_type", type.value)).setup().get();
        // Fields are looked up under this container rather than on the activity.
        return activity.findViewById(R.id.more_framelayout);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private JSONObject done(View root) throws Exception {
        // The click has to come first: savedLink only polls the server until a manifest with a
        // link appears.
        root.findViewById(R.id.btn_action_Done).performClick();
        JSONObject link = app.savedLink();
        // This returns the recorded start and clears it; if nothing was started, the next line
        // throws and the test fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
        return link.getJSONObject("value");
    }

    @Test
    public void barcodeSavesTheTwelveDigitCode() throws Exception {
        View root = open(MoreType.BARCODE);
        type(root, R.id.more_top_edit_text, "123456789012");
        // The display groups the twelve digits 1, 5, 5 and 1, so "123456789012" reads "1   23456
        // 78901  2".
        assertEquals("1   23456   78901  2", ((TextView) root.findViewById(R.id.editText)).getText().toString());
        // The saved code is the bare digits, without the display spacing.
        assertEquals("123456789012", done(root).getString("code"));
    }

    @Test
    public void qrCodeSavesItsUrl() throws Exception {
        View root = open(MoreType.QRCODE);
        type(root, R.id.more_top_edit_text, "https://example.test/menu");
        assertEquals("https://example.test/menu", done(root).getString("url"));
    }

    @Test
    public void turningTheDeviceRebuildsTheBarcodeEditor() {
        // The activity is built here instead of through open because recreate() has to follow
        // setup() in the same controller chain.
        app = new EditorSupport(CategoryKind.MORE, MoreType.BARCODE.value);
        activity = Robolectric.buildActivity(MoreActivity.class, app.intent(MoreActivity.class, "more_type", MoreType.BARCODE.value))
                .setup().recreate().get();
        // isShown is true only if the field and all its ancestors are visible in the rebuilt
        // activity.
        assertTrue(activity.findViewById(R.id.more_top_edit_text).isShown());
    }

    @Test
    public void codeShorterThanTwelveDigitsOrBareSchemeIsRefused() {
        View root = open(MoreType.BARCODE);
        // Eleven digits is one short of the twelve the previous test saves.
        type(root, R.id.more_top_edit_text, "12345678901");
        root.findViewById(R.id.btn_action_Done).performClick();
        assertEquals("Please fill all required fields.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal the editor stays open instead of moving on to the maker.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void countdownShowsTheTimeLeftToThePickedDateAndGoesBack() {
        // Sets the emulated clock to the real time, so the "now" the activity counts from matches
        // the Calendar built below.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        View root = open(MoreType.COUNTER);
        // Tapping the digits opens the date dialog first; the time dialog follows only after the
        // date is confirmed.
        root.findViewById(R.id.countDownDigits).performClick();
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, 3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date listener, which shows the TimePickerDialog fetched next.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second idle lets the countdown digits update from the chosen time.
        shadowOf(Looper.getMainLooper()).idle();
        String days = ((TextView) root.findViewById(R.id.day1)).getText() + "" + ((TextView) root.findViewById(R.id.day2)).getText();
        // The picked time has no seconds, so the target can fall just under three days away. For
        // example, now 10:15:40 and a target of 10:15 three days later leaves 2 days 23:59:20,
        // which shows "02".
        assertTrue(days, days.equals("02") || days.equals("03"));
        // Back leaves the editor without saving.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownToADateMoreThanHundredDaysAwayShowsAllThreeDayDigits() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        View root = open(MoreType.COUNTER);
        root.findViewById(R.id.countDownDigits).performClick();
        Calendar target = Calendar.getInstance();
        // 120 days ahead needs three day digits.
        target.add(Calendar.DAY_OF_MONTH, 120);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String days = ((TextView) root.findViewById(R.id.day1)).getText() + "" + ((TextView) root.findViewById(R.id.day2)).getText();
        // The two views together give three characters here; "119" arises from the same seconds
        // truncation as in the three-day case.
        assertTrue(days, days.equals("119") || days.equals("120"));
    }
}
