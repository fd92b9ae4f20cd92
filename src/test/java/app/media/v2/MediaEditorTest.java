/*
 * Robolectric tests for the media editor: each test builds MediaActivity from an EditorSupport
 * Intent that carries a media type under "media_type", edits the views inside
 * R.id.media_frameLayout and presses Done. It then checks the result through app.savedLink(), the
 * next started activity or the latest dialog. The @After hook calls app.stop(), so every test must
 * set app before it ends.
 */
package app.media.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.media.MediaActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The media editors, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaEditorTest {
    /**
     * Every test assigns this, either through open or directly. stop() dereferences it, so a new
     * test that does neither fails in teardown with a NullPointerException.
     */
    private EditorSupport app;
    private MediaActivity activity;

    @After
    public void stop() {
        app.stop();
    }

    private View open(MediaType type) {
        app = new EditorSupport(CategoryKind.MEDIA, type.value);
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // before findViewById runs.
        activity = Robolectric.buildActivity(MediaActivity.class, app.intent(MediaActivity.class, "media_type", type.value)).setup().get();
        return activity.findViewById(R.id.media_frameLayout);
    }

    @Test
    public void youTubeVideoIdIsSaved() throws Exception {
        View root = open(MediaType.MEDIA_YOUTUBE);
        ((EditText) root.findViewById(R.id.media_temp_edit_text_title)).setText("Our video");
        ((EditText) root.findViewById(R.id.media_top_edit_text)).setText("dQw4w9WgXcQ");
        root.findViewById(R.id.btn_media_Done).performClick();
        JSONObject link = app.savedLink();
        // The id is stored inside the nested "value" object, while the title is stored as the
        // link's top-level "label".
        assertEquals("dQw4w9WgXcQ", link.getJSONObject("value").getString("video_id"));
        assertEquals("Our video", link.getString("label"));
        // Saving is expected to move on to MakerActivity. getNextStartedActivity returns the
        // Intent that was queued when the next screen was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void vimeoWithoutVideoIdIsRefused() {
        View root = open(MediaType.MEDIA_VIMEO);
        ((EditText) root.findViewById(R.id.media_top_edit_text)).setText("76979871");
        ((EditText) root.findViewById(R.id.media_top_edit_text)).setText("");
        root.findViewById(R.id.btn_media_Done).performClick();
        assertEquals("Please fill all required fields.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A refused save leaves the editor open rather than finishing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void turningTheDeviceRebuildsTheVideoEditor() {
        app = new EditorSupport(CategoryKind.MEDIA, MediaType.MEDIA_YOUTUBE.value);
        ActivityController<MediaActivity> controller = Robolectric.buildActivity(MediaActivity.class,
                app.intent(MediaActivity.class, "media_type", MediaType.MEDIA_YOUTUBE.value)).setup();
        // recreate() destroys the activity and builds a new instance, as a rotation would, and the
        // field is pointed at that new instance.
        activity = controller.recreate().get();
        assertNotNull(activity.findViewById(R.id.media_frameLayout).findViewById(R.id.btn_media_Done));
    }
}
