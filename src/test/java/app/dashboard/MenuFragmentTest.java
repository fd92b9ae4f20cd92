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

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private static final String EMAIL = "menu@example.org";
    private BackendServer server;
    private DashboardContainerActivity activity;
    private View menu;

    @Before
    public void openMenu() throws Exception {
        server = BackendServer.startLocal();
        DashboardSupport.userWithApps(server, EMAIL, "Bakery");
        activity = DashboardSupport.openDashboard();
        DashboardSupport.awaitApps(activity, 1);
        activity.findViewById(R.id.btnMenu).performClick();
        menu = activity.getMenu().requireView();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String savedSocialData() {
        return server.user(EMAIL).get("SocialData").getAsString();
    }

    @Test
    public void aProfileFieldIsSavedWhenItLosesFocus() {
        EditText name = menu.findViewById(R.id.menu_edit_text_full_name);
        name.requestFocus();
        name.setText("Ada Lovelace");
        ((EditText) menu.findViewById(R.id.menu_edit_text_phone)).requestFocus();
        DashboardSupport.await(() -> savedSocialData().contains("Ada Lovelace"));
    }

    @Test
    public void theGenderPickerSavesTheChoice() {
        menu.findViewById(R.id.menu_btn_gender).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Female", ((TextView) menu.findViewById(R.id.menu_btn_gender)).getText().toString());
        ((EditText) menu.findViewById(R.id.menu_edit_text_city)).requestFocus();
        menu.findViewById(R.id.menu_edit_text_phone).requestFocus();
        DashboardSupport.await(() -> savedSocialData().contains("Female"));
    }

    @Test
    public void aLanguageChoiceIsKeptAndRestartsTheDashboard() {
        menu.findViewById(R.id.menu_btn_language).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("de", android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("language_key", null));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardContainerActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aCroppedPhotoIsUploadedAsTheProfileImage() throws Exception {
        menu.findViewById(R.id.image_view_profile).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, result);
        String userId = server.user(EMAIL).get("UserId").getAsString();
        DashboardSupport.await(() -> server.file("users/" + userId + "/user.png") != null);
    }

    @Test
    public void aBadgeOpensItsAlert() {
        menu.findViewById(R.id.image_badge_1).performClick();
        DashboardSupport.idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("actionSheet") instanceof AlertFragment);
    }

    @Test
    public void faqOpensItsPage() {
        menu.findViewById(R.id.menu_btn_faq).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getStringExtra("web_url"));
    }

    @Test
    public void logOutForgetsTheUserAndShowsLogin() {
        menu.findViewById(R.id.menu_btn_logout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(UserData.Companion.getSharedData().getUserGuid());
    }

    @Test
    public void aLeftSwipeClosesTheMenu() {
        assertTrue(activity.getDashboard().getMenuOpen());
        View body = menu.findViewById(R.id.mainViewMenu);
        long t = SystemClock.uptimeMillis();
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 400, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(!activity.getDashboard().getMenuOpen());
    }
}
