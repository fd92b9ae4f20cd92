/*
 * Drives LoginActivity against a local BackendServer that is started before each test and stopped
 * after it. Each test types into the email and password fields and clicks a button. It then waits
 * until an alert text shows, a loader fragment comes and goes, or a next activity is started.
 * Success is judged by the started Intent naming DashboardContainerActivity and by the server
 * holding the user. Failure is judged by an alert and by no activity being started. The user info
 * and API objects are reached through static getters, so start resets them before building the
 * activity.
 */
package app.igen.spectrum.login;

import static app.igen.spectrum.login.StartSupport.nextScreen;
import static app.igen.spectrum.login.StartSupport.screenOf;
import static app.igen.spectrum.login.StartSupport.shownText;
import static app.igen.spectrum.login.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.data.BackendCommunicationControllerKt;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.data.UserDataKt;

import backend.BackendServer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The login screen as the intro opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Started in start and stopped in stop; the server-gone test also stops it mid-test, before
     * stop runs again after the test.
     */
    private BackendServer server;
    /**
     * Built in start; the rotation test replaces it with its own controller's activity so that the
     * type helper fills that activity's fields.
     */
    private LoginActivity activity;

    @Before
    public void start() {
        server = BackendServer.startLocal();
        // The user info outlives a single test because it is reached statically, so logging out
        // here drops any user an earlier test signed in.
        UserDataKt.getUserInfo().logout();
        // Resets the API's alert-presented flag before the activity exists, so every test starts
        // with it false whatever an earlier test left.
        BackendCommunicationControllerKt.getAPI().setAlertPresented(false);
        // setup runs create, start and resume and makes the activity visible, which shownText
        // needs because it only matches views that are shown.
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void returningUserLogsIn() {
        // The account must already exist on the server so that the join click takes the sign-in
        // path rather than the new-email check.
        registerOnServer("back@example.test", "password1");
        type("back@example.test", "password1");
        activity.binding.joinBtn.performClick();
        // nextScreen waits until the application records a started activity, so by then the login
        // request's callback has run.
        Intent dashboard = nextScreen();
        assertEquals(DashboardContainerActivity.class.getName(), screenOf(dashboard));
        assertTrue(dashboard.getBooleanExtra("signin_key", false));
        // The email must end up in the shared user info, not only on the dashboard Intent.
        assertEquals("back@example.test", UserDataKt.getUserInfo().getEmail());
    }

    @Test
    public void unknownEmailRegistersAfterTheCheckAlert() {
        type("new@example.test", "password1");
        activity.binding.joinBtn.performClick();
        // The awaited text is the email_check_msg string, a space, then the typed address;
        // shownText matches by contains, so longer text around it still counts.
        waitFor(() -> shownText(activity, activity.getString(R.string.email_check_msg) + " new@example.test") != null);
        // Clicking the view with id 100 answers the check alert so that registration goes ahead;
        // only then is the dashboard started.
        activity.getWindow().getDecorView().findViewById(100).performClick();
        Intent dashboard = nextScreen();
        assertEquals(DashboardContainerActivity.class.getName(), screenOf(dashboard));
        assertTrue(dashboard.getBooleanExtra("signin_key", false));
        assertNotNull(server.user("new@example.test"));
    }

    @Test
    public void wrongPasswordShowsItsAlertAndStopsTheSpinner() {
        registerOnServer("wrong@example.test", "password1");
        type("wrong@example.test", "password2");
        activity.binding.joinBtn.performClick();
        // Read once outside the lambda so each poll compares against the same string.
        String title = activity.getString(R.string.api_1003_title);
        waitFor(() -> shownText(activity, title) != null);
        // Waiting rather than asserting once, because the spinner's animation is cleared only when
        // the failed request's callback runs.
        waitFor(() -> activity.binding.loadingSpinner.getAnimation() == null);
        // No started activity means the wrong password leaves the user on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysTheEmailIsSent() {
        registerOnServer("forgot@example.test", "password1");
        // The password is left empty because the reset needs only the email.
        type("forgot@example.test", "");
        activity.binding.forgetPassword.performClick();
        waitFor(() -> shownText(activity, activity.getString(R.string.email_sent) + " forgot@example.test") != null);
        // Exactly one reset on the server shows that one click sends one request.
        assertEquals(1, server.user("forgot@example.test").get("PasswordResets").getAsInt());
    }

    @Test
    public void googleSignInLogsInWithItsToken() {
        activity.binding.signInButton.performClick();
        // The Google button starts an activity for result; its result must come back under request
        // code 1001.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        // The sign-in launch is also on the application's started list, so it is drained here;
        // otherwise the later nextScreen would return it instead of the dashboard.
        nextScreen(); // the sign-in screen
        // RESULT_OK with an empty Intent must still end on the dashboard with the server holding
        // the Google account's user.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(DashboardContainerActivity.class.getName(), screenOf(nextScreen()));
        assertNotNull(server.user("google.user@example.com"));
    }

    @Test
    public void cancelledGoogleSignInTakesTheLoaderDownAndStays() {
        activity.binding.signInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        nextScreen(); // the sign-in screen
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // The loader tagged "loader" must first appear and then be removed; waiting for both shows
        // it was shown and then taken down after the cancel.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loader") != null);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loader") == null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void googleSignInWithTheServerGoneTakesTheLoaderDownAndStays() {
        activity.binding.signInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        nextScreen(); // the sign-in screen
        // Stopped before the result arrives, so the token request the result triggers cannot reach
        // the server.
        server.stop();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loader") != null);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loader") == null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void appleSignInThroughFirebaseLogsIn() {
        activity.binding.appleSignInButton.performClick();
        assertEquals(DashboardContainerActivity.class.getName(), screenOf(nextScreen()));
        assertNotNull(server.user("apple.user@example.com"));
    }

    @Test
    public void badInputGivesItsAlert() {
        // assertAlert waits until each alert is gone again, so the three cases can run one after
        // another on the same activity.
        assertAlert("", "password1", R.string.missing_email_password);
        assertAlert("not-an-email", "password1", R.string.alert_205_description);
        assertAlert("short@example.test", "short", R.string.shorterpassword_description);
    }

    @Test
    public void alreadyAUserRelabelsJoinAndTypingShowsThePasswordIndicator() {
        activity.binding.btnAlreadyAUserLogin.performClick();
        assertEquals(activity.getString(R.string.sign_with), activity.binding.joinBtn.getText().toString());
        // A single typed character is enough to make the edit indicator visible.
        activity.binding.passwordLayoutLogin.getEditText().setText("p");
        assertEquals(View.VISIBLE, activity.binding.editIndicator.getVisibility());
    }

    @Test
    public void turningTheDeviceWithAnAlertShownKeepsTheLoginForm() {
        // A local controller is needed because recreate is called on the controller, not on the
        // activity.
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        activity = controller.get();
        type("not-an-email", "password1");
        activity.binding.joinBtn.performClick();
        waitFor(() -> shownText(activity, activity.getString(R.string.alert_205_description)) != null);
        // recreate destroys and rebuilds the activity; the typed email has to survive into the new
        // instance.
        activity = controller.recreate().get();
        assertEquals("not-an-email", activity.binding.emailLayoutLogin.getEditText().getText().toString());
    }

    private void assertAlert(String email, String password, int message) {
        type(email, password);
        activity.binding.joinBtn.performClick();
        String text = activity.getString(message);
        waitFor(() -> shownText(activity, text) != null);
        // Clicking view id 100 must take the alert off screen, which the next wait checks before
        // the helper returns.
        activity.getWindow().getDecorView().findViewById(100).performClick();
        waitFor(() -> shownText(activity, text) == null);
    }

    private void type(String email, String password) {
        // setText goes through the EditTexts inside the input layouts, so their text watchers fire
        // as they would for typing.
        activity.binding.emailLayoutLogin.getEditText().setText(email);
        activity.binding.passwordLayoutLogin.getEditText().setText(password);
    }

    private void registerOnServer(String email, String password) {
        UserData user = UserDataKt.getUserInfo();
        boolean[] done = new boolean[1];
        // Registers through the app's own call; the flag is a one-element array because the lambda
        // can only capture effectively final locals, and the lambda returns Unit.INSTANCE because
        // the callback is a Kotlin function type.
        user.userDeviceRegistration(email, password, RuntimeEnvironment.getApplication(), (ok, body) -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        // Waits until the callback has run, successful or not, before going on.
        waitFor(() -> done[0]);
        // Logging out leaves the account on the server but no signed-in user in the app, so the
        // test then logs in as a returning user.
        user.logout();
    }
}
