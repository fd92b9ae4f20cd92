/*
 * Tests FeedsActivity opened with a FeedProviders entry as "feed_params", after EditorTestSupport
 * has logged in a user and recorded a category and template. The views are reached through the
 * LinkInputFragment's binding. enterAndSave types the input, fires the IME done action so the web
 * preview loads, sets a title and taps done. It then waits for the server manifest and checks that
 * MakerActivity started and the editor is finishing. The Instagram case passes a redirect straight
 * to the WebView's client and expects the token from its fragment to be saved.
 */
package app.igen.spectrum.templates.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.view.inputmethod.EditorInfo;

import app.feeds.link.FeedProviders;
import app.feeds.link.LinkInputFragment;
import app.igen.spectrum.databinding.FeedsBinding;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feeds/services/links editor, opened with TemplateLauncher's Intent ("feed_params" from FeedProviders). */
@RunWith(RobolectricTestRunner.class)
public class FeedsEditorTest {
    /**
     * Assigned by each test before use, because stop() stops its server.
     */
    private EditorTestSupport support;

    @After
    public void stop() {
        support.server.stop();
    }

    private FeedsActivity open(String email, int category, int template, String provider) {
        // Category and template are recorded in ManifestController before the activity exists, as
        // on the template screen.
        support = new EditorTestSupport(email, category, template);
        // Providers are looked up by key, so the key must exist in FeedProviders.providers.
        Intent intent = new Intent(support.context, FeedsActivity.class).putExtra("feed_params", FeedProviders.providers.get(provider));
        return Robolectric.buildActivity(FeedsActivity.class, intent).setup().get();
    }

    private static FeedsBinding views(FeedsActivity activity) {
        // The fragment is found by the tag "lists".
        return ((LinkInputFragment) activity.getSupportFragmentManager().findFragmentByTag("lists")).getBinding();
    }

    /** Types the account, previews it (IME action), titles it and taps done; returns the saved manifest. */
    private String enterAndSave(FeedsActivity activity, String input, String title) {
        FeedsBinding views = views(activity);
        views.topEditText.setText(input);
        // The IME done action is what loads the preview, whose URL the YouTube test then checks.
        views.topEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        views.tempTitleEditText.setText(title);
        views.doneButton.performClick();
        // savedManifest waits until the manifest text contains "links" before returning it.
        String saved = support.savedManifest().toString();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
        // Saving both starts the maker and closes the editor.
        assertTrue(activity.isFinishing());
        return saved;
    }

    @Test
    public void socialFeedSavesTheAccountUnderTheProvidersPrefix() {
        FeedsActivity activity = open("feed@example.test", 1, 2, "youtube");
        String saved = enterAndSave(activity, "bakerychannel", "Our videos");
        // The typed account is appended to the provider's URL prefix, and that full URL is what
        // both the preview and the manifest hold.
        assertEquals("https://m.youtube.com/user/bakerychannel", shadowOf(views(activity).webView).getLastLoadedUrl());
        assertTrue(saved, saved.contains("https://m.youtube.com/user/bakerychannel") && saved.contains("Our videos"));
    }

    @Test
    public void serviceLinkSavesItsUrlAndTitle() {
        // Category 7 with template 2 uses the googleforms provider.
        FeedsActivity activity = open("service@example.test", 7, 2, "googleforms");
        String saved = enterAndSave(activity, "orderform", "Order");
        assertTrue(saved, saved.contains("orderform") && saved.contains("Order"));
    }

    @Test
    public void turningTheDeviceRebuildsTheFeedEditor() {
        support = new EditorTestSupport("turn@example.test", 1, 2);
        Intent intent = new Intent(support.context, FeedsActivity.class).putExtra("feed_params", FeedProviders.providers.get("youtube"));
        // The rebuilt activity must recreate its fragment and fields from the same Intent.
        FeedsActivity turned = Robolectric.buildActivity(FeedsActivity.class, intent).setup().recreate().get();
        assertTrue(views(turned).topEditText.isShown());
    }

    @Test
    public void emptyInputIsRefused() {
        FeedsActivity activity = open("empty@example.test", 1, 2, "youtube");
        FeedsBinding views = views(activity);
        // Whitespace-only input leaves done disabled; any non-blank text enables it.
        views.topEditText.setText("   ");
        assertFalse(views.doneButton.isEnabled());
        views.topEditText.setText("bakerychannel");
        assertTrue(views.doneButton.isEnabled());
    }

    @Test
    public void instagramSignsInThroughTheWebViewAndSavesTheToken() {
        FeedsActivity activity = open("insta@example.test", 1, 1, "instagram");
        FeedsBinding views = views(activity);
        // The sign-in page loads right away with a state parameter, and done stays off until a
        // token arrives.
        assertTrue(shadowOf(views.webView).getLastLoadedUrl().contains("/instagram/start?state="));
        assertFalse(views.doneButton.isEnabled());

        // The token arrives in the URL fragment after #, together with other parameters.
        Uri redirect = Uri.parse("https://bakery.example/done#access_token=tok123&expires=60");
        // Only the request methods the client might call are implemented; the redirect is
        // presented as a main-frame GET redirect.
        shadowOf(views.webView).getWebViewClient().shouldOverrideUrlLoading(views.webView, new WebResourceRequest() {
            public Uri getUrl() { return redirect; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Receiving the token alone enables done, with no typed input.
        assertTrue(views.doneButton.isEnabled());
        views.doneButton.performClick();
        String saved = support.savedManifest().toString();
        // The token is saved as the link's "account" value.
        assertTrue(saved, saved.contains("\"account\":\"tok123\""));
    }

    /** Link action codes of the actions category open the feeds editor with their provider and save. */
    @Test
    public void linkActionsOpenTheirProviderAndSave() {
        // Each pair gives a template number in category 5 and the provider key it opens.
        String[][] actions = {{"0", "website"}, {"8", "wechat"}, {"9", "skype"}, {"10", "messenger"}, {"12", "pdf"}, {"13", "deeplink"}};
        for (String[] action : actions) {
            // Each pass builds a new EditorTestSupport with its own server, so the previous one is
            // stopped here; @After stops the last.
            if (support != null) {
                support.server.stop();
            }
            // A separate email for each action gives every pass its own user.
            FeedsActivity activity = open(action[1] + "@example.test", 5, Integer.parseInt(action[0]), action[1]);
            String saved = enterAndSave(activity, "bakeryshop", "Visit " + action[1]);
            assertTrue(action[1] + saved, saved.contains("bakeryshop") && saved.contains("Visit " + action[1]));
        }
    }
}
