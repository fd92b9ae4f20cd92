/*
 * Opens the content block editor for a given content type and drives its title fields, rich text
 * editor, formatting toolbar and header picker sheets. It then checks the link EditorSupport
 * reports as saved and which activity starts next. open sets app, activity and root in that order,
 * and the rotation test builds its own EditorSupport instead. The rich editor is a WebView: typing
 * is simulated by handing its WebViewClient the callback URL that the editor page would load, and
 * toolbar actions are checked through the last JavaScript evaluated.
 */
package app.content.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.content.ContentActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.net.URLEncoder;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The content block editor, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentEditorTest {
    /**
     * stop calls app.stop after every test, so each test has to assign app.
     */
    private EditorSupport app;
    private ContentActivity activity;
    private View root;

    @After
    public void stop() {
        app.stop();
    }

    private void open(ContentType type) {
        app = new EditorSupport(CategoryKind.CONTENT, type.code);
        // The Intent carries content_type, so the activity builds the matching block layout. setup
        // takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(ContentActivity.class, app.intent(ContentActivity.class, "content_type", type.code)).setup().get();
        // requireView throws if the fragment has no view, so this also confirms the fragment was
        // built during setup.
        root = activity.contentFragment.requireView();
    }

    private RichEditor editor() {
        // The RichEditor sits inside the customRichEditor wrapper view, hence the two lookups.
        return root.findViewById(R.id.customRichEditor).findViewById(R.id.richEditor);
    }

    /** What the editor page reports back after the user typed. */
    private void typeInEditor(String html) throws Exception {
        shadowOf(editor()).getWebViewClient().shouldOverrideUrlLoading(editor(), "re-callback://" + URLEncoder.encode(html, "UTF-8").replace("+", "%20"));
    }

    private void pickSheetOption(int index) {
        // The sheet is the latest dialog, and its options live in a RecyclerView. Under
        // Robolectric that view has no size, so it is measured and laid out by hand before any
        // option views exist.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.picker_item_RC);
        options.measure(0, 0);
        options.layout(0, 0, 400, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // index is a child position in the freshly laid-out list, which starts at the first option
        // because nothing has scrolled.
        options.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleAndRichTextBodySave() throws Exception {
        open(ContentType.CONTENT_BLOCK1);
        ((EditText) root.findViewById(R.id.content_temp_edit_text_title)).setText("About us");
        ((EditText) root.findViewById(R.id.content_block_title)).setText("Our story");
        typeInEditor("<b>Fresh</b> bread daily");
        root.findViewById(R.id.btn_content_Done).performClick();
        // The saved label comes from the page title field; value.title comes from the block title,
        // and value.body is the HTML the editor reported.
        JSONObject link = app.savedLink();
        assertEquals("About us", link.getString("label"));
        assertEquals("Our story", link.getJSONObject("value").getString("title"));
        assertEquals("<b>Fresh</b> bread daily", link.getJSONObject("value").getString("body"));
        // Done also moves on to MakerActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void toolbarFormatsTheEditorText() {
        open(ContentType.CONTENT_BLOCK2);
        // RichEditor runs its commands only once the page reports it has finished loading, so this
        // marks the editor ready before the toolbar is used.
        shadowOf(editor()).getWebViewClient().onPageFinished(editor(), "file:///android_asset/editor.html");
        root.findViewById(R.id.action_bold).performClick();
        assertEquals("javascript:RE.setBold();", shadowOf(editor()).getLastEvaluatedJavascript());
        root.findViewById(R.id.action_heading2).performClick();
        assertEquals("javascript:RE.setHeading('2');", shadowOf(editor()).getLastEvaluatedJavascript());
        root.findViewById(R.id.action_undo).performClick();
        assertEquals("javascript:RE.undo();", shadowOf(editor()).getLastEvaluatedJavascript());
    }

    @Test
    public void aTapOnTheBlockTitleOfAFullScreenBlockFocusesIt() {
        open(ContentType.CONTENT_BLOCK2);
        EditText title = root.findViewById(R.id.content_block_title);
        Jobs.finger(title, 0);
        assertTrue(title.hasFocus());
    }

    @Test
    public void widescreenHeaderIsCroppedAndShown() {
        open(ContentType.CONTENT_BLOCK1);
        root.findViewById(R.id.content_add_header_btn).performClick();
        // Two sheets in a row: option 1 of the header sheet, then option 1 of the sheet that
        // follows, which leads to the 16:9 crop checked below.
        pickSheetOption(1);
        pickSheetOption(1);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop settings travel as a CropImageOptions parcelable inside the extra bundle.
        CropImageOptions options = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        assertEquals(16, options.aspectRatioX);
        assertEquals(9, options.aspectRatioY);
        Uri cropped = Uri.parse("file:///cropped.png");
        // Hands back the crop result with only the cropped Uri set; the source Uri is null.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, cropped, null)));
        ImageView header = root.findViewById(R.id.content_header_image);
        assertEquals(View.VISIBLE, header.getVisibility());
        // Once a picture is shown, no colour filter is left on the header.
        assertNull(header.getColorFilter());
    }

    @Test
    public void headerVideoIdFromItsDialog() {
        open(ContentType.CONTENT_BLOCK1);
        root.findViewById(R.id.content_add_header_btn).performClick();
        // Option 2 of the header sheet opens a text dialog for a video id instead of a picker.
        pickSheetOption(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_title)).setText("dQw4w9WgXcQ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.content_video_frame).getVisibility());
        // The typed id is stored in the fragment's title field, and the video frame becomes
        // visible.
        assertEquals("dQw4w9WgXcQ", activity.contentFragment.title);
    }

    @Test
    public void turningTheDeviceRebuildsTheContentBlock() {
        app = new EditorSupport(CategoryKind.CONTENT, ContentType.CONTENT_BLOCK1.code);
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class,
                app.intent(ContentActivity.class, "content_type", ContentType.CONTENT_BLOCK1.code)).setup();
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // fragment has to rebuild its view, including the Done button.
        activity = controller.recreate().get();
        assertNotNull(activity.contentFragment.requireView().findViewById(R.id.btn_content_Done));
    }
}
