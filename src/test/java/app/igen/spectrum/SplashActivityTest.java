package app.igen.spectrum;

import static app.igen.spectrum.login.StartSupport.nextScreen;
import static app.igen.spectrum.login.StartSupport.screenOf;
import static app.igen.spectrum.login.StartSupport.swipe;
import static app.igen.spectrum.login.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.data.UserDataStatus;
import app.igen.spectrum.intro.IntroActivity;
import app.igen.spectrum.login.LoginActivity;

import backend.BackendServer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher: splash → intro → login for a new user, splash → dashboard with a saved login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void start() {
        server = BackendServer.startLocal();
        // getUserInfo returns the same user object the app reads. Logging out here keeps a login
        // left by another test from changing where the splash goes.
        UserDataKt.getUserInfo().logout();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void freshStartGoesThroughIntroToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = nextScreen();
        assertEquals(IntroActivity.class.getName(), screenOf(intro));

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        swipe(activity.binding.getRoot());
        assertEquals(LoginActivity.class.getName(), screenOf(nextScreen()));
    }

    @Test
    public void restartWithSavedLoginGoesStraightToDashboard() {
        UserData user = UserDataKt.getUserInfo();
        boolean[] done = new boolean[1];
        // The callback runs later on the main looper. The one-element array lets the lambda set a
        // flag, and waitFor polls until that flag is true.
        user.userDeviceRegistration("back@example.test", "password1", RuntimeEnvironment.getApplication(), (ok, body) -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> done[0]);
        // A restart: the process comes back with nothing in memory, only the saved userdata.json.
        user.setUserGuid(null);
        // With the guid and token cleared, the splash can reach the dashboard only by restoring
        // them from what registration saved.
        user.setDeviceToken(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(DashboardContainerActivity.class.getName(), screenOf(nextScreen()));
        // The status must read authorized, not just the screen change, so the restored login is
        // checked too.
        assertEquals(UserDataStatus.UserAuthorized, user.getStatus());
    }
}
