/*
 * Runs the dashboard's menu against a local BackendServer seeded with one user who owns one app.
 * It checks that each profile edit made in the menu reaches both the server's SocialData and the
 * shared UserData. It also covers the stats, the pickers, the language restart, the profile photo
 * upload, the links, logout and swipe-to-close. openMenu starts the server, seeds the user, waits
 * for the app list, then opens the menu and settles; stopServer shuts the server down after each
 * test. Saves run asynchronously and each server answer replaces the local profile, so tests poll
 * with DashboardSupport.await and call settle to keep an earlier save from overwriting a later
 * one.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import app.alert.sheet.AlertFragment;
import app.igen.spectrum.R;
import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.dashboard.DashboardSupport;
import app.igen.spectrum.dashboard.WebViewLoadActivity;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.login.LoginActivity;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private static final String EMAIL = "menu@example.org";
    /**
     * Started in openMenu for every test and stopped in stopServer, so no server state carries
     * over from one test to the next.
     */
    private BackendServer server;
    private DashboardContainerActivity activity;
    private View menu;

    @Before
    public void openMenu() throws Exception {
        server = BackendServer.startLocal();
        DashboardSupport.userWithApps(server, EMAIL, "Bakery");
        activity = DashboardSupport.openDashboard();
        // Waits until the dashboard lists its one app, so the menu opens on a loaded dashboard.
        DashboardSupport.awaitApps(activity, 1);
        activity.findViewById(R.id.btnMenu).performClick();
        menu = activity.menu.requireView();
        // The dashboard's own saves may still be in flight; settling here keeps them from landing
        // after, and replacing, the test's edits.
        settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String savedSocialData() {
        // SocialData is held as a JSON string inside the user record, and the tests search it as
        // plain text.
        return server.user(EMAIL).get("SocialData").getAsString();
    }

    @Test
    public void namePhoneAndCityAreSavedWhenTheyLoseFocus() {
        typeThenLeave(R.id.menu_edit_text_full_name, "Ada Lovelace");
        typeThenLeave(R.id.menu_edit_text_phone, "555-0100");
        typeThenLeave(R.id.menu_edit_text_city, "London");
        // Name and phone are checked in the server's text here; the city is checked below through
        // the reloaded local profile.
        assertTrue(savedSocialData().contains("Ada Lovelace") && savedSocialData().contains("555-0100"));
        // The next start reads the profile saved locally once the server's answer is in.
        UserData saved = UserData.Companion.getSharedData();
        // Polls because a start can run before the last answer has been written locally. The three
        // fields, joined by spaces, must read exactly as typed.
        DashboardSupport.await(() -> {
            saved.start();
            return "Ada Lovelace 555-0100 London".equals(saved.getUserFullName() + " " + saved.getUserPhoneNumber() + " " + saved.getUserCity());
        });
    }

    /** Types into the field, moves the focus on and waits for the server to hold the text. */
    private void typeThenLeave(int id, String text) {
        EditText field = menu.findViewById(id);
        // Focuses first and then settles, so any save set off by the focus change has finished
        // before the text changes.
        field.requestFocus();
        settle();
        field.setText(text);
        // Moving focus away is what sets off the save. The city field hands focus to the name
        // field and every other field hands it to the city field, so focus always leaves the field
        // just typed in.
        menu.findViewById(id == R.id.menu_edit_text_city ? R.id.menu_edit_text_full_name : R.id.menu_edit_text_city).requestFocus();
        DashboardSupport.await(() -> savedSocialData().contains(text));
        // Waits until the local profile matches the server again, so the next field's save starts
        // from the updated profile.
        settle();
    }

    /** Waits for the saves in flight (the dashboard's badges, a field): each answer replaces the local profile. */
    private void settle() {
        // Compares parsed JSON instead of strings, so differences in key order or whitespace
        // between the server's text and Gson's output do not count.
        DashboardSupport.await(() -> JsonParser.parseString(savedSocialData()).equals(JsonParser.parseString(
                new Gson().toJson(UserData.Companion.getSharedData().getSocialData()))));
    }

    @Test
    public void theStatsCountTheSyncedApps() {
        TextView unpublished = menu.findViewById(R.id.menu_total_unPublish_textView_count);
        // The unpublished count fills in asynchronously, so it is polled; once it reads 1, the
        // other counts are read directly.
        DashboardSupport.await(() -> "1".equals(unpublished.getText().toString()));
        assertEquals("0", ((TextView) menu.findViewById(R.id.menu_total_publish_textView_count)).getText().toString());
        assertEquals("0", ((TextView) menu.findViewById(R.id.menu_text_total_views_count)).getText().toString());
        assertEquals("V1.0", ((TextView) menu.findViewById(R.id.app_version_textView)).getText().toString());
    }

    @Test
    public void theGenderPickerSavesTheChoice() {
        menu.findViewById(R.id.menu_btn_gender).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicks list position 1; the assertion below expects that entry to be Female.
        dialog.getListView().performItemClick(null, 1, 1);
        // The button's label updates as soon as the positive button is pressed, while the save to
        // the server is awaited separately.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Female", ((TextView) menu.findViewById(R.id.menu_btn_gender)).getText().toString());
        DashboardSupport.await(() -> savedSocialData().contains("Female"));
    }

    @Test
    public void theCountryPickerSavesTheChoice() {
        menu.findViewById(R.id.menu_btn_country).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 2, which the label is expected to show as Brazil.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Brazil", ((TextView) menu.findViewById(R.id.menu_btn_country)).getText().toString());
        DashboardSupport.await(() -> savedSocialData().contains("Brazil"));
    }

    @Test
    public void theBirthdayPickerSavesTheDate() {
        menu.findViewById(R.id.menu_btn_date_of_birth).performClick();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so month 2 is March: 1990, 2, 5 shows as "Mar 5,
        // 1990".
        dialog.updateDate(1990, 2, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DashboardSupport.idle(100);
        assertEquals("Mar 5, 1990", ((TextView) menu.findViewById(R.id.menu_btn_date_of_birth)).getText().toString());
        DashboardSupport.await(() -> savedSocialData().contains("Mar 5, 1990"));
    }

    @Test
    public void aBirthdayPickedBeforeTheLanguageChangedStillOpensThePicker() {
        menu.findViewById(R.id.menu_btn_date_of_birth).performClick();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(1990, 2, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DashboardSupport.await(() -> savedSocialData().contains("Mar 5, 1990"));
        // Settles so the birthday save has reached the local profile before the language switch
        // restarts the dashboard.
        settle();
        menu.findViewById(R.id.menu_btn_language).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The birthday was saved as English text before the switch; the restarted dashboard, built
        // from the Intent the language choice started, must still open its date picker for that
        // value.
        DashboardContainerActivity restarted = Robolectric.buildActivity(DashboardContainerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        DashboardSupport.awaitApps(restarted, 1);
        restarted.findViewById(R.id.btnMenu).performClick();
        restarted.menu.requireView().findViewById(R.id.menu_btn_date_of_birth).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBirthdayInAComingYearIsRefused() {
        menu.findViewById(R.id.menu_btn_date_of_birth).performClick();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // 1 January of next year is always in the future, whatever today's date.
        dialog.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DashboardSupport.idle(100);
        assertEquals(activity.getString(R.string.menu_date_of_birth), ShadowToast.getTextOfLatestToast());
        // A refused date leaves the button without text, in addition to showing the toast.
        assertEquals("", ((TextView) menu.findViewById(R.id.menu_btn_date_of_birth)).getText().toString());
    }

    @Test
    public void aLanguageChoiceIsKeptAndRestartsTheDashboard() {
        menu.findViewById(R.id.menu_btn_language).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // The choice is stored under language_key in the default shared preferences; position 0
        // stores "de".
        assertEquals("de", android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("language_key", null));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardContainerActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested by mask, because other flags may be set alongside it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        DashboardContainerActivity restarted = Robolectric.buildActivity(DashboardContainerActivity.class, restart).setup().get();
        // The restarted dashboard applies the stored language to its resources' locale.
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aCroppedPhotoIsUploadedAsTheProfileImage() throws Exception {
        menu.findViewById(R.id.image_view_profile).performClick();
        // Tapping the profile image starts CropImageActivity for a result directly, with no sheet
        // in between.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x40 PNG to the cache dir, so the cropped Uri points at bytes that
            // can be uploaded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri cropped = Uri.fromFile(photo);
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), cropped, null));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, result);
        String userId = server.user(EMAIL).get("UserId").getAsString();
        // The upload is stored under users/<UserId>/user.png, with the id read from the server's
        // user record.
        DashboardSupport.await(() -> server.file("users/" + userId + "/user.png") != null);
        assertNotNull(((android.widget.ImageView) menu.findViewById(R.id.image_view_profile)).getDrawable());
    }

    @Test
    public void aBadgeOpensItsAlert() {
        menu.findViewById(R.id.image_badge_1).performClick();
        DashboardSupport.idle(500);
        // A badge tap shows an AlertFragment under the actionSheet tag instead of starting an
        // activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("actionSheet") instanceof AlertFragment);
    }

    @Test
    public void faqOpensItsPage() {
        menu.findViewById(R.id.menu_btn_faq).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), intent.getComponent().getClassName());
        // Only checks that a web_url extra is present, not its value.
        assertNotNull(intent.getStringExtra("web_url"));
    }

    @Test
    public void logOutForgetsTheUserAndShowsLogin() {
        menu.findViewById(R.id.menu_btn_logout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Reloading the shared profile after logout finds no user GUID, so the stored user was
        // cleared.
        UserData.Companion.getSharedData().start();
        assertNull(UserData.Companion.getSharedData().getUserGuid());
    }

    @Test
    public void aLeftSwipeClosesTheMenu() {
        // The menu starts open because openMenu tapped the menu button.
        assertTrue(activity.dashboard.getMenuOpen());
        View body = menu.findViewById(R.id.mainViewMenu);
        long t = SystemClock.uptimeMillis();
        // A right-to-left drag on one row (y=400): down at x=600, move to 400, up at 100, a
        // 500-pixel leftward travel within 40 ms.
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 400, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(!activity.dashboard.getMenuOpen());
    }

}
