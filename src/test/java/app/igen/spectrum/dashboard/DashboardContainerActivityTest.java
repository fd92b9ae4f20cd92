package app.igen.spectrum.dashboard;

import static app.igen.spectrum.dashboard.DashboardSupport.awaitApps;
import static app.igen.spectrum.dashboard.DashboardSupport.await;
import static app.igen.spectrum.dashboard.DashboardSupport.call;
import static app.igen.spectrum.dashboard.DashboardSupport.createApp;
import static app.igen.spectrum.dashboard.DashboardSupport.idle;
import static app.igen.spectrum.dashboard.DashboardSupport.openDashboard;
import static app.igen.spectrum.dashboard.DashboardSupport.openFirstDashboard;
import static app.igen.spectrum.dashboard.DashboardSupport.pullDown;
import static app.igen.spectrum.dashboard.DashboardSupport.title;
import static app.igen.spectrum.dashboard.DashboardSupport.userWithApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.action.TemplateCatalog;
import app.action.ThumbnailItem;
import app.alert.sheet.AlertFragment;
import app.alert.sheet.CategoryKind;
import app.alert.sheet.PrefsHelper;
import app.alert.sheet.ProgressViewHolder;
import app.cache.TemplateLoader;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.FileManager;
import app.igen.spectrum.data.SubscriptionController;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.maker.PreviewActivity;
import app.igen.spectrum.modals.Product;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.TemplateSelectionActivity;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardContainerActivityTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.startLocal();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheServersApps() throws Exception {
        userWithApps(server, "list@example.org", "Bakery", "Florist");
        // awaitApps returns the grid once it holds two cells. Titles read by position follow the
        // order the apps were created in.
        RecyclerView grid = awaitApps(openDashboard(), 2);
        assertEquals("Bakery", title(grid, 0));
        assertEquals("Florist", title(grid, 1));
    }

    @Test
    public void turningTheDeviceRebuildsTheDashboard() throws Exception {
        userWithApps(server, "turn@example.org", "Bakery", "Florist");
        // The template_load_complete preference is set before the dashboard opens. The last test
        // in this class shows that a dashboard opened before this preference is set runs a
        // one-time template pass.
        PrefsHelper.instance.prefs.edit().putBoolean("template_load_complete", true).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardContainerActivity.class)
                .putExtra("signin_key", true);
        org.robolectric.android.controller.ActivityController<DashboardContainerActivity> controller =
                Robolectric.buildActivity(DashboardContainerActivity.class, intent).setup();
        awaitApps(controller.get(), 2);
        // recreate destroys the activity and builds a new instance, as a configuration change
        // does. The new grid must load both apps again, in the same order.
        RecyclerView grid = awaitApps(controller.recreate().get(), 2);
        assertEquals("Florist", title(grid, 1));
    }

    @Test
    public void pullToRefreshPicksUpAnAppAddedOnTheServerAndStopsTheSpinner() throws Exception {
        JsonObject user = userWithApps(server, "refresh@example.org", "Bakery");
        DashboardContainerActivity activity = openDashboard();
        RecyclerView grid = awaitApps(activity, 1);
        // Florist is added only on the server. The grid can show it only after the refresh fetches
        // the list again.
        createApp(server, user, "Florist");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // The layout calls its listener when the spinner's view animation ends; Robolectric
        // doesn't run view animations, so the call is made here.
        activity.dashboard.onRefresh();
        awaitApps(activity, 2);
        assertEquals("Florist", title(grid, 1));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRefreshThatCannotReachTheServerSaysSoKeepsTheAppsAndStopsTheSpinner() throws Exception {
        userWithApps(server, "offline@example.org", "Bakery");
        DashboardContainerActivity activity = openDashboard();
        awaitApps(activity, 1);
        // From here on, requests go to port 1 on the loopback address, so the refresh's fetch
        // cannot succeed.
        System.setProperty(BackendServer.URL_PROPERTY, "http://127.0.0.1:1/");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        pullDown(swipe);
        activity.dashboard.onRefresh();
        await(() -> !swipe.isRefreshing());
        // The toast text is compared exactly, wording included, so any change to that message
        // string breaks this line.
        assertEquals("Failed to fetching Apps!", ShadowToast.getTextOfLatestToast());
        // The grid still holds the single app loaded before the failed refresh, so a failed fetch
        // does not clear it.
        assertEquals(1, DashboardSupport.grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void hideThenUndoRestoresTheApp() throws Exception {
        userWithApps(server, "undo@example.org", "Bakery", "Florist");
        DashboardContainerActivity activity = openDashboard();
        RecyclerView grid = awaitApps(activity, 2);
        // The delete badge on position 0 hides Bakery from the grid. The server still holds it
        // until the snackbar's undo or a menu opening decides its fate.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_delete).performClick();
        awaitApps(activity, 1);
        // The snackbar action is looked up by Material's own id. Clicking it brings the hidden app
        // back, and Bakery is again at position 0.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        awaitApps(activity, 2);
        assertEquals("Bakery", title(grid, 0));
    }

    @Test
    public void hideThenOpeningTheMenuDeletesTheAppOnTheServer() throws Exception {
        userWithApps(server, "hide@example.org", "Bakery", "Florist", "Garage");
        DashboardContainerActivity activity = openDashboard();
        RecyclerView grid = awaitApps(activity, 3);
        // Florist's URL is read before the hide, while Florist is still at index 1 of the shared
        // list.
        String floristUrl = AppList.Companion.getSharedData().getApps().get(1).getAppURL();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_delete).performClick();
        awaitApps(activity, 2);
        // The cells left act on the apps they show: the first one's Share sends Florist's URL,
        // and a drag of Florist onto Garage is kept through the delete and a refresh.
        tapMenuItem(activity, R.drawable.ic_floating_share);
        Intent send = awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(floristUrl));
        // onMove is called on the adapter directly, in place of a touch drag. After the hide,
        // positions 0 and 1 hold Florist and Garage.
        activity.dashboard.listAdapter.onMove(grid, grid.findViewHolderForAdapterPosition(0),
                grid.findViewHolderForAdapterPosition(1));
        idle(500);
        activity.findViewById(R.id.btnMenu).performClick();
        // Opening the menu carries out the pending deletion of the hidden app. await polls until
        // the server holds two apps.
        await(() -> server.apps("hide@example.org").size() == 2);
        assertEquals("Florist", server.apps("hide@example.org").get(0).get("AppName").getAsString());
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        pullDown(swipe);
        activity.dashboard.onRefresh();
        await(() -> !swipe.isRefreshing());
        // The grid keeps the dragged order, Garage then Florist, after the refresh, even though
        // the server lists Florist first.
        assertEquals("Garage", title(grid, 0));
        assertEquals("Florist", title(grid, 1));
    }

    @Test
    public void dragMovesAnAppInTheGridAndTheSavedOrder() throws Exception {
        userWithApps(server, "drag@example.org", "Bakery", "Florist", "Garage");
        DashboardContainerActivity activity = openDashboard();
        RecyclerView grid = awaitApps(activity, 3);

        // Moving position 0 to position 2 shifts the others up. Bakery, Florist, Garage becomes
        // Florist, Garage, Bakery, both in AppList and in the grid.
        activity.dashboard.listAdapter.onMove(grid, grid.findViewHolderForAdapterPosition(0),
                grid.findViewHolderForAdapterPosition(2));
        idle(500);
        assertEquals("Garage", AppList.Companion.getSharedData().getApps().get(1).getAppName());
        assertEquals("Bakery", AppList.Companion.getSharedData().getApps().get(2).getAppName());
        assertEquals("Bakery", title(grid, 2));
        // Each cell then acts on the app it shows: the first one's Share sends Florist's URL, the
        // third one's badge hides Bakery, and opening the menu deletes Bakery on the server.
        tapMenuItem(activity, R.drawable.ic_floating_share);
        Intent send = awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppList.Companion.getSharedData().getApps().get(0).getAppURL()));
        // After the move, the badge at position 2 belongs to Bakery's cell. Hiding through it
        // shows each holder is bound to the app it now displays.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.app_delete).performClick();
        awaitApps(activity, 2);
        activity.findViewById(R.id.btnMenu).performClick();
        await(() -> server.apps("drag@example.org").size() == 2);
        // With Bakery deleted, the server keeps Florist then Garage, matching the list order after
        // the move.
        assertEquals("Florist", server.apps("drag@example.org").get(0).get("AppName").getAsString());
        assertEquals("Garage", server.apps("drag@example.org").get(1).get("AppName").getAsString());
    }

    @Test
    public void aDraggedOrderOutlivesTheNextRefresh() throws Exception {
        userWithApps(server, "dragsync@example.org", "Bakery", "Florist", "Garage");
        DashboardContainerActivity activity = openDashboard();
        RecyclerView grid = awaitApps(activity, 3);
        // The same 0-to-2 move as above. The refresh that follows must not bring back the server's
        // original order.
        activity.dashboard.listAdapter.onMove(grid, grid.findViewHolderForAdapterPosition(0),
                grid.findViewHolderForAdapterPosition(2));
        idle(500);
        pullDown(activity.findViewById(R.id.swipe_container));
        activity.dashboard.onRefresh();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        await(() -> !swipe.isRefreshing());
        // Three cells after the refresh means the fetched list replaced the grid's contents
        // instead of being appended to them.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Florist", title(grid, 0));
        assertEquals("Garage", title(grid, 1));
        assertEquals("Bakery", title(grid, 2));
    }

    @Test
    public void shareSendsTheAppsUrlThroughTheChooser() throws Exception {
        // false leaves the app with no purchase. Share, edit, preview and subscribe are tested on
        // an unpaid app.
        DashboardContainerActivity activity = dashboardWithOneApp("share@example.org", false);
        tapMenuItem(activity, R.drawable.ic_floating_share);
        Intent chooser = awaitStarted(activity);
        // Share goes through the system chooser, so the send intent travels inside the chooser's
        // EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String url = AppList.Companion.getSharedData().getApps().get(0).getAppURL();
        assertNotNull(url);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    @Test
    public void analyzeShowsTheAppsChartPage() throws Exception {
        // true records a purchase for the app before the dashboard opens. Analytics and services
        // are tested only on a subscribed app.
        DashboardContainerActivity activity = dashboardWithOneApp("chart@example.org", true);
        tapMenuItem(activity, R.drawable.ic_floating_analytics);
        Intent intent = awaitStarted(activity);
        String guid = AppList.Companion.getSharedData().getApps().get(0).getUserAppGuid();
        AnalyzeAndServiceWebActivity page = Robolectric.buildActivity(AnalyzeAndServiceWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.analyzeServiceWebView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must name the chart page and carry the app's guid. Passing the URL as the
        // message shows it when the check fails.
        assertTrue(loaded, loaded.contains("userchart") && loaded.contains(guid));
    }

    @Test
    public void servicesShowsTheAppsLoginPage() throws Exception {
        DashboardContainerActivity activity = dashboardWithOneApp("services@example.org", true);
        tapMenuItem(activity, R.drawable.ic_floating_services);
        Intent intent = awaitStarted(activity);
        String guid = AppList.Companion.getSharedData().getApps().get(0).getUserAppGuid();
        AnalyzeAndServiceWebActivity page = Robolectric.buildActivity(AnalyzeAndServiceWebActivity.class, intent).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.analyzeServiceWebView)).getLastLoadedUrl();
        // Same flow as analytics, but the services item must load the login page for the same app
        // guid.
        assertTrue(loaded, loaded.contains("loginfromapp") && loaded.contains(guid));
    }

    @Test
    public void reachingTheDashboardTheTenthTimeShowsTheProgressBadge() throws Exception {
        // The user is made with a direct UserRegistration call, so its SocialData can be seeded
        // before any login happens.
        JsonObject user = call(server, "UserRegistration", "UserEmail", "badge@example.org", "UserPassword", DashboardSupport.PASSWORD);
        // Badges.progress is a JSON string nested inside JSON, hence the double escaping. The
        // seeded count is 10, and earn and show are both false.
        call(server, "ChangeUserData", "UserGuid", user.get("UserGuid").getAsString(),
                "DeviceToken", user.get("DeviceToken").getAsString(),
                "SocialData", "{\"Badges\":{\"progress\":\"{\\\"earn\\\":false,\\\"show\\\":false,\\\"count\\\":10}\"}}");
        DashboardSupport.logIn("badge@example.org");
        DashboardContainerActivity activity = openDashboard();
        // With the count seeded at 10, this dashboard visit adds a fragment tagged actionSheet,
        // and its alert_type argument must be BADGES.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("actionSheet") != null);
        assertEquals(AlertFragment.AlertType.BADGES, activity.getSupportFragmentManager()
                .findFragmentByTag("actionSheet").requireArguments().getSerializable("alert_type"));
        // The progress entry on the server must come to contain earn set to true, so the badge is
        // recorded there as well as shown.
        await(() -> JsonParser.parseString(server.user("badge@example.org").get("SocialData").getAsString())
                .getAsJsonObject().getAsJsonObject("Badges").get("progress").getAsString().contains("\"earn\":true"));
    }

    @Test
    public void belowTenVisitsTheProgressBadgeOnlyCounts() throws Exception {
        JsonObject user = call(server, "UserRegistration", "UserEmail", "count@example.org", "UserPassword", DashboardSupport.PASSWORD);
        call(server, "ChangeUserData", "UserGuid", user.get("UserGuid").getAsString(),
                "DeviceToken", user.get("DeviceToken").getAsString(),
                "SocialData", "{\"Badges\":{\"progress\":\"{\\\"earn\\\":false,\\\"show\\\":false,\\\"count\\\":3}\"}}");
        DashboardSupport.logIn("count@example.org");
        DashboardContainerActivity activity = openDashboard();
        // From a seeded count of 3, the server's count must reach 4 or 5, and the regex accepts
        // either. Earn is not checked here.
        await(() -> JsonParser.parseString(server.user("count@example.org").get("SocialData").getAsString())
                .getAsJsonObject().getAsJsonObject("Badges").get("progress").getAsString().matches(".*\"count\":[45].*"));
        idle(500);
        // After half a second more, still no action sheet has been added, so below the threshold
        // only the count changes.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("actionSheet"));
    }

    @Test
    public void editOpensTheMakerWithTheRevealOrigin() throws Exception {
        DashboardContainerActivity activity = dashboardWithOneApp("edit@example.org", false);
        tapMenuItem(activity, R.drawable.ic_floating_edit);
        Intent intent = awaitStarted(activity);
        assertEquals(MakerActivity.class.getName(), intent.getComponent().getClassName());
        // Only the presence of the reveal X and Y extras is checked, not their values.
        assertTrue(intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X"));
        assertTrue(intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y"));
    }

    @Test
    public void previewOpensThePreviewAfterTheLoader() throws Exception {
        DashboardContainerActivity activity = dashboardWithOneApp("preview@example.org", false);
        tapMenuItem(activity, R.drawable.ic_floating_preview);
        // awaitStarted keeps turning the looper, so the preview start is caught even though it
        // comes only after the loader.
        Intent intent = awaitStarted(activity);
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void subscribeShowsThePlansAndTheStoreLeavesTheAppUnpaid() throws Exception {
        DashboardContainerActivity activity = dashboardWithOneApp("plans@example.org", false);
        tapMenuItem(activity, R.drawable.ic_floating_subscribe);
        idle(500);
        ViewGroup container = activity.findViewById(R.id.subscription_container);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.subscription_container)
                instanceof SubscriptionController);
        View monthly = container.findViewById(R.id.monthly_container);
        // Each plan row carries the product it names.
        assertEquals("spectrum_yearly", ((Product) container.findViewById(R.id.yearly_container).getTag()).getProduct_id());
        // Each plan row's tag is a Product, and its product_id names the plan the row stands for.
        assertEquals("spectrum_monthly", ((Product) monthly.getTag()).getProduct_id());
        assertEquals("spectrum_regular", ((Product) container.findViewById(R.id.regular_container).getTag()).getProduct_id());
        // The yearly plan stands selected from the start, and Get started with no row tapped asks
        // for it; then the monthly one is chosen.
        ImageView yearlyCheck = container.findViewById(R.id.yearly_check_image);
        // getCreatedFromResId tells which drawable the check image was built from. ic_check on the
        // yearly row marks it as selected.
        assertEquals(R.drawable.ic_check, shadowOf(yearlyCheck.getDrawable()).getCreatedFromResId());
        container.findViewById(R.id.get_started).performClick();
        monthly.performClick();
        container.findViewById(R.id.get_started).performClick();
        idle(2000);
        // No purchase came back: the plans stay up and the app stays unpaid, here and on the server.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.subscription_container)
                instanceof SubscriptionController);
        // isSubscribed is kept as a string and is parsed here. Null or anything other than "true"
        // parses to false.
        assertFalse(Boolean.parseBoolean(AppList.Companion.getSharedData().getApps().get(0).isSubscribed()));
        JsonObject app = server.apps("plans@example.org").get(0);
        // The server may omit the field. The app counts as subscribed there only if the field is
        // present and equals "true".
        assertFalse(app.has("isSubscribed") && "true".equals(app.get("isSubscribed").getAsString()));
    }

    /** A new user's plus button: the app is created on the server and its maker opens. */
    private MakerActivity plusOpensTheMakerOfANewApp(String email) throws Exception {
        // No app names are given, so the user starts with no apps.
        userWithApps(server, email);
        DashboardContainerActivity activity = openDashboard();
        activity.findViewById(R.id.btnFloatingPlus).performClick();
        Intent[] started = new Intent[1];
        // The lambda assigns and tests in one expression, polling until the activity's shadow
        // reports a started screen.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MakerActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].hasExtra("EXTRA_CIRCULAR_REVEAL_X"));
        // getApp(null) must return the app the server just created, matched by its UserAppGuid.
        assertEquals(server.apps(email).get(0).get("UserAppGuid").getAsString(), AppList.Companion.getSharedData().getApp(null).getUserAppGuid());
        MakerActivity maker = Robolectric.buildActivity(MakerActivity.class, started[0]).setup().get();
        idle(500);
        return maker;
    }

    @Test
    public void thePlusButtonCreatesAnAppAndOpensItsMaker() throws Exception {
        MakerActivity maker = plusOpensTheMakerOfANewApp("plus@example.org");
        // An empty app: the add cell alone.
        assertEquals(1, maker.binding.swatchList.getAdapter().getItemCount());
    }

    @Test
    public void onANewAppAPremiumTemplateShowsTheSubscriptionScreen() throws Exception {
        MakerActivity maker = plusOpensTheMakerOfANewApp("premium@example.org");
        // Child 0 is the add cell, the only cell in a new app's list. Its click starts the chooser
        // whose intent is passed on below.
        maker.binding.swatchList.getChildAt(0).performClick();
        idle(1000);
        // The second "more" template (QR code) is premium.
        TemplateSelectionActivity selection = Jobs.chooseTemplate(shadowOf(maker).getNextStartedActivity(), CategoryKind.MORE.ordinal(), 1);
        assertTrue(selection.getSupportFragmentManager().findFragmentById(R.id.subscription_container) instanceof SubscriptionController);
    }

    @Test
    public void backRightAfterTheDashboardOpensLeavesNothingToCrash() throws Exception {
        userWithApps(server, "back@example.org", "Bakery");
        PrefsHelper.instance.prefs.edit().putBoolean("template_load_complete", true).apply();
        // The activity goes from setup straight through pause, stop and destroy. The idle
        // afterwards runs any work it left queued, and the test passes if nothing throws.
        Robolectric.buildActivity(DashboardContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardContainerActivity.class)
                .putExtra("signin_key", true)).setup().pause().stop().destroy();
        idle(500);
    }

    private DashboardContainerActivity dashboardWithOneApp(String email, boolean subscribed) throws Exception {
        JsonObject user = userWithApps(server, email, "Bakery");
        if (subscribed) {
            server.addPurchase("token-1");
            String guid = server.apps(email).get(0).get("UserAppGuid").getAsString();
            call(server, "GoogleAppSubscription", "UserGuid", user.get("UserGuid").getAsString(),
                    "DeviceToken", user.get("DeviceToken").getAsString(), "UserAppGuid", guid, "PurchaseToken", "token-1");
        }
        DashboardContainerActivity activity = openDashboard();
        awaitApps(activity, 1);
        return activity;
    }

    /** Taps the app's cell, waits for its floating menu and taps the item with this icon. */
    private static void tapMenuItem(DashboardContainerActivity activity, int icon) {
        RecyclerView grid = DashboardSupport.grid(activity);
        // Tapping the first cell opens its floating menu. Each menu item carries the icon resource
        // id it shows as its tag.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup menu = activity.findViewById(R.id.flaotingBtnMenu);
        View[] item = new View[1];
        await(() -> (item[0] = menu.findViewWithTag(icon)) != null);
        // A short idle after the item appears lets the menu's queued work run before the click.
        idle(300);
        item[0].performClick();
    }

    private static Intent awaitStarted(DashboardContainerActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        await(() -> {
            // Menu items start their screens either for a result or plainly. A pending for-result
            // start is taken first, otherwise a plain one.
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            started[0] = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void firstLaunchSavesEachTemplatesPreviewOnceWhileTheProgressCircleRuns() throws Exception {
        userWithApps(server, "first@example.org");
        // The loader is one object per process; a fresh start begins at the first template.
        TemplateLoader.INSTANCE.setCategoryIndex(0);
        TemplateLoader.INSTANCE.setTemplateIndex(0);
        DashboardContainerActivity activity = openFirstDashboard();
        ProgressViewHolder progress = activity.getProgressHolder();
        // The circle's dialog was shown; the pass runs as the main looper turns.
        assertSame(progress.toolbar, ShadowDialog.getLatestDialog());

        // Waits until the circle's dialog closes. The progress value must then read 100 and the
        // title must be the amaze_you text.
        EditorSupport.waitFor(() -> !progress.toolbar.isShowing());
        assertEquals(100f, progress.progressView.getValue(), 0f);
        assertEquals(activity.getString(R.string.amaze_you), progress.titleView.getText().toString());
        // Every visible template of every category must have left a PNG named after its thumbnail
        // under templates/ in the document directory.
        for (CategoryKind kind : CategoryKind.values()) {
            for (ThumbnailItem template : TemplateCatalog.helper.getVisibleTemplates(kind)) {
                File png = new File(FileManager.Companion.getManager().getDocumentDirectory(activity), "templates/" + template.thumbnail + ".png");
                // length() is 0 for a missing file, so this fails both for an empty file and for
                // one never written. The path is the failure message.
                assertTrue(png.getPath(), png.length() > 0);
            }
        }
        // A second first-launch dashboard builds no progress dialog, so toolbar is null once the
        // pass has run.
        assertNull("runs once", openFirstDashboard().getProgressHolder().toolbar);
    }
}
