/*
 * Tests ListActivity's list editors for several templates of category 0. Rows are added, edited
 * and deleted through touches and focus changes on RecyclerView cells, section lists are checked,
 * and Done saves the manifest to the local server. row lays a list out at a fixed 1080×1920 before
 * fetching a view holder, because holders exist only for laid-out positions. at finds a row's
 * adapter position by title, and tap sends a down and up touch pair. Some tests read the manifest
 * back through Jobs.readBackAndSaveInMaker and check that values survive. The image tests answer
 * the crop activity with a PNG served through the content resolver.
 */
package app.igen.spectrum.templates.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import app.alert.sheet.AlertFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.databinding.ListCellRendererBinding;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.EditorTestSupport;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.choose.Jobs;
import app.action.TemplateCatalog;
import app.action.ThumbnailItem;
import app.alert.sheet.CategoryKind;
import app.emojipicker.EmojiFragment;
import app.emojipicker.EmojiconFragment;
import app.emojipicker.data.Emoji;
import app.igen.spectrum.R;
import app.igen.spectrum.data.ImageData;
import app.igen.spectrum.data.ListTemplate;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.ui.listheader.ListTemplateFragment;
import app.lists.ui.CellViewHolder;
import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.data.ListSection;
import app.menu.model.SectionAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The lists editor, opened with TemplateLauncher's Intent (category 0, "current_index" = template). */
@RunWith(RobolectricTestRunner.class)
public class ListEditorTest {
    /**
     * Assigned by each test, because stop() stops its server.
     */
    private EditorTestSupport support;

    @After
    public void stop() {
        support.server.stop();
    }

    private ListActivity open(String email, int template) {
        // The category is always 0 here; only the template varies.
        support = new EditorTestSupport(email, 0, template);
        // current_index carries the same template number that was recorded in ManifestController.
        Intent intent = new Intent(support.context, ListActivity.class).putExtra("current_index", template);
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        return activity;
    }

    private static CellViewHolder row(RecyclerView list, int position) {
        // Holders exist only for positions inside the laid-out area, so a position outside it
        // gives null and the caller's next access throws.
        layOut(list);
        return (CellViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void layOut(View list) {
        // Exact 1080×1920 specs make the list lay out its children at a full-screen size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The adapter position of the row titled title. */
    private static int at(SectionAdapter adapter, String title) {
        // The loop ends only on a match, so the title has to be present in adapter.nodes.
        for (int p = 0; ; p++) {
            Object item = adapter.nodes.get(p).item;
            // Only ListRecord items are compared; the first match, which is the lowest position,
            // is returned for duplicate titles.
            if (item instanceof ListRecord && title.equals(((ListRecord) item).getTitle())) {
                return p;
            }
        }
    }

    private static void tap(View view) {
        // Both events share one timestamp and land at (1, 1) in the view's own coordinates, so
        // they count as a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A row's Done and its edit field stand one above the other, not over each other. */
    private static void assertApart(View done, View edit) {
        // Edges that touch count as apart, because the comparisons use >=.
        assertTrue(done.getTop() >= edit.getBottom() || edit.getTop() >= done.getBottom());
    }

    @Test
    public void flatListAddEditDeleteThenDoneSavesTheRows() {
        ListActivity activity = open("flat@example.test", 1);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        ListCellRendererBinding views = editor.binding;
        RecyclerView list = views.listRecyclerView;
        // The record count before any change, so the new rows are measured against it.
        int before = editor.adapter.records.size();

        for (String title : new String[]{"Milk", "Eggs"}) {
            // Position 0 is the row that starts a new entry in this template.
            CellViewHolder add = row(list, 0);
            Jobs.finger(add.root, 0);
            assertTrue(add.tasksEdit.isShown());
            // Done stands clear of the edit field, and a finger on it commits the row.
            assertApart(add.taskDoneContainer, add.taskShadowContainer);
            add.tasksEdit.setText(title);
            // The finger on the done text commits the typed title.
            Jobs.finger(add.descTaskDoneText, 0);
        }
        assertEquals(before + 2, editor.adapter.records.size());
        // New records go in at index 1, so Eggs, added last, sits at 1 and Milk moves to 2.
        assertEquals("Eggs", editor.adapter.records.get(1).getTitle());

        // Scrolled through in a short window, the rows' views are recycled to other rows.
        for (int position : new int[]{before + 1, 0}) {
            // The first pass scrolls to the last record (before + 1, since the list grew by two),
            // the second back to the top, inside a window only 200 px high.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
        }
        // A swipe drawn left across Eggs, a middle row, takes it away; Milk below it is edited.
        Jobs.finger(row(list, 1).root, -0.75f);
        assertEquals(before + 1, editor.adapter.records.size());
        List<String> titles = new ArrayList<>();
        for (ListRecord record : editor.adapter.records) titles.add(record.getTitle());
        assertEquals("Milk", titles.get(1));
        // With Eggs removed, Milk has moved up to position 1.
        CellViewHolder milk = row(list, 1);
        Jobs.finger(milk.root, 0);
        milk.tasksEdit.setText("Bread");
        Jobs.finger(milk.descTaskDoneText, 0);
        // The expected titles are updated to match the rename, so the loop below compares every
        // row from index 1 on.
        titles.set(1, "Bread");
        // Only the edited row changes, on screen and in the list.
        for (int i = 1; i < titles.size(); i++) {
            assertEquals(titles.get(i), editor.adapter.records.get(i).getTitle());
            // The on-screen title is read from the row's checkbox text.
            assertEquals(titles.get(i), row(list, i).tasksCheckbox.getText().toString());
        }

        views.listCellsDone.performClick();
        JsonObject manifest = support.savedManifest();
        String saved = manifest.toString();
        // Milk is gone because it was renamed to Bread, and Eggs because it was deleted.
        assertTrue(saved, saved.contains("Bread") && !saved.contains("Milk") && !saved.contains("Eggs"));
        // -1 is the value of Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The round list (List_Simple_Round): a row added and then edited by finger. */
    @Test
    public void roundListRowAddedThenEditedByFinger() {
        // Template 3 is the round list named in the doc comment.
        ListActivity activity = open("round@example.test", 3);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        int before = editor.adapter.records.size();
        // The first pass creates Milk from row 0; the second reopens row 1, which is now Milk, and
        // renames it, so only one record is added.
        for (int position : new int[]{0, 1}) {
            CellViewHolder cell = row(list, position);
            Jobs.finger(cell.root, 0);
            assertApart(cell.listsDoneContainer, cell.listsShadowContainer);
            cell.singleListTitleEdit.setText(position == 0 ? "Milk" : "Bread");
            Jobs.finger(cell.singleListDescDoneText, 0);
        }
        // A single new record, because the second pass edited rather than added.
        assertEquals(before + 1, editor.adapter.records.size());
        assertEquals("Bread", editor.adapter.records.get(1).getTitle());
        assertEquals("Bread", row(list, 1).listCellTextView.getText().toString());
    }

    @Test
    public void sortedListAddsRowsIntoSectionsByInitial() {
        // Template 11 is the sorted list.
        ListActivity activity = open("sorted@example.test", 11);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        int sections = editor.listSections.size();

        // Quince and Quark share the initial Q and Xigua starts X; growth by exactly two means
        // neither section existed before.
        for (String title : new String[]{"Quince", "Quark", "Xigua"}) {
            // Row 1 is fetched again after the tap, because the tap can rebind the row into its
            // edit layout.
            tap(row(list, 1).root);
            CellViewHolder add = row(list, 1);
            add.listTitleEdit.setText(title);
            // Moving focus to the done text is what commits the row in this template.
            add.listDescDoneText.requestFocus();
        }
        assertEquals(sections + 2, editor.listSections.size());

        editor.binding.listCellsDone.performClick();
        String saved = support.savedManifest().toString();
        // A section titled "Q" is saved alongside the rows.
        assertTrue(saved, saved.contains("\"Q\"") && saved.contains("Quark") && saved.contains("Quince") && saved.contains("Xigua"));
    }

    /** A row whose initial is the first section's title joins that section, not a second one. */
    @Test
    public void sortedRowJoinsTheFirstSectionOfItsInitial() {
        ListActivity activity = open("sortedfirst@example.test", 11);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        int sections = editor.listSections.size();
        tap(row(list, 1).root);
        CellViewHolder add = row(list, 1);
        // The title is the first section's title plus "omato"; with a first section "T" this gives
        // "Tomato".
        add.listTitleEdit.setText(editor.listSections.get(0).getTitle() + "omato");
        add.listDescDoneText.requestFocus();
        // The section count is unchanged, so the row joined the existing section.
        assertEquals(sections, editor.listSections.size());
    }

    @Test
    public void contactsGoIntoInitialSectionsAndAreSaved() {
        // Template 24 is the contacts list.
        ListActivity activity = open("contacts@example.test", 24);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);

        for (String[] name : new String[][]{{"Zoe", "Quill"}, {"Zack", "Young"}}) {
            tap(row(list, 1).root);
            CellViewHolder add = row(list, 1);
            add.contactTitleEdit.setText(name[0]);
            add.contactLastNameEdit.setText(name[1]);
            add.contactDescDoneText.requestFocus();
        }

        activity.findViewById(R.id.btn_list_Done).performClick();
        String saved = support.savedManifest().toString();
        // split("Zoe").length == 2 means Zoe occurs exactly once in the JSON, so the contact was
        // not saved twice; "Q" is a section title taken from the last name Quill.
        assertTrue(saved, saved.contains("Zoe") && saved.contains("Young") && saved.contains("\"Q\"") && saved.split("Zoe").length == 2);
        assertEquals(-1, shadowOf(activity).getResultCode());
    }

    @Test
    public void eventTakesDateAndTimeFromThePickersAndKeepsThemWhenReadBack() {
        ListActivity activity = open("events@example.test", 21);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);

        // For events, the tap goes to eventContainer rather than to the row root.
        tap(row(list, 1).eventContainer);
        CellViewHolder add = row(list, 1);
        add.eventTitleEdit.setText("Bake sale");
        add.eventDateEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is a fragment registered under the tag "Calander".
        DatePickerDialog date = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Calander");
        // The month is zero-based, so 2 means March and the saved date reads "05 March 2027".
        date.onDayOfMonthSelected(2027, 2, 5);
        // Selecting a day alone does not report it; this call delivers the date to the listener.
        date.notifyOnDateListener();
        add.eventTimeEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TimePicker");
        // 18:30 is saved in 12-hour form as "6:30 PM".
        time.getOnTimeSetListener().onTimeSet(time, 18, 30, 0);
        add.eventDescDoneText.requestFocus();

        activity.findViewById(R.id.btn_list_Done).performClick();
        String saved = support.savedManifest().toString();
        assertTrue(saved, saved.contains("Bake sale") && saved.contains("05 March 2027") && saved.contains("6:30 PM"));

        // Read back from the server, as Edit opens the app, and saved again in the maker.
        AppList apps = AppList.Companion.getSharedData();
        // Reading back needs the app's manifest URL, which arrives after the save.
        EditorSupport.waitFor(() -> apps.getApp(null).getAppManifestURL() != null);
        // The manifest is read from the server as Edit opens it, then saved again from the maker,
        // so the second check covers a full round trip.
        Jobs.readBackAndSaveInMaker(support.server, support.email);
        saved = support.savedManifest().toString();
        assertTrue(saved, saved.contains("Bake sale") && saved.contains("05 March 2027") && saved.contains("6:30 PM"));
    }

    @Test
    public void groupedListPutsRowsIntoTheNamedSection() {
        // Template 15 is the grouped list.
        ListActivity activity = open("grouped@example.test", 15);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        int sections = editor.listSections.size();

        // The second field names the section; both rows name "Breads", so only one section is
        // added.
        for (String[] row : new String[][]{{"Rye", "Breads"}, {"Spelt", "Breads"}}) {
            tap(row(list, 1).root);
            CellViewHolder add = row(list, 1);
            add.contactTitleEdit.setText(row[0]);
            add.contactLastNameEdit.setText(row[1]);
            add.contactDescDoneText.requestFocus();
        }
        assertEquals(sections + 1, editor.listSections.size());

        editor.binding.listCellsDone.performClick();
        String saved = support.savedManifest().toString();
        // The section title is saved in upper case as "BREADS".
        assertTrue(saved, saved.contains("\"BREADS\"") && saved.contains("Rye") && saved.contains("Spelt"));
    }

    /** Every list style the chooser shows opens and draws its rows. */
    @Test
    public void everyVisibleListStyleOpens() {
        // One support serves every style; the template recorded here is replaced for each style
        // below.
        support = new EditorTestSupport("styles@example.test", 0, 0);
        for (ThumbnailItem item : TemplateCatalog.helper.getVisibleTemplates(CategoryKind.LISTS)) {
            // indexOf maps a visible thumbnail back to its template number, which can differ from
            // its position in the visible list.
            int template = TemplateCatalog.helper.indexOf(CategoryKind.LISTS, item.thumbnail);
            // The template is recorded before the activity is built, so ManifestController agrees
            // with current_index.
            ManifestController.Companion.getShared().templateSelected(template);
            Intent intent = new Intent(support.context, ListActivity.class).putExtra("current_index", template);
            ListActivity activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.list_recyclerView);
            layOut(list);
            // More than one child after layout means rows were drawn, not just a single cell.
            assertTrue(item.thumbnail, list.getChildCount() > 1);
        }
    }

    @Test
    public void contactIconComesFromTheIconPicker() {
        ListActivity activity = open("icon@example.test", 24);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        // openIconPicker adds a contact row and opens the picker from its icon sheet.
        CellViewHolder add = openIconPicker(activity);

        // The picker: the "fun" tab, then its first glyph.
        EmojiFragment picker = (EmojiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.listsSectionIconPicker);
        RecyclerView tabs = picker.requireView().findViewById(R.id.emojis_tab_RC);
        layOut(tabs);
        tabs.getChildAt(1).findViewById(R.id.item_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out the whole decor view gives the newly shown tab page its views.
        layOut(activity.getWindow().getDecorView());
        EmojiconFragment page = null;
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            // Only the page with emojiconType 1 is kept; if several match, the last one wins.
            if (f instanceof EmojiconFragment && ((EmojiconFragment) f).emojiconType == 1) {
                page = (EmojiconFragment) f;
            }
        }
        RecyclerView grid = page.requireView().findViewById(R.id.gridViewRecycler);
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.emojicon_icon).performClick();
        String glyph = add.contactsCellExpandedIconText.getText().toString();
        assertTrue(glyph.length() > 0);
        // The picked glyph is shown in the row and also held as the adapter's pending title.
        assertEquals(glyph, editor.mAdapterRecycler.pendingTitle);
        // Picking a glyph hides the picker.
        assertEquals(View.GONE, activity.findViewById(R.id.listsSectionIconPicker).getVisibility());
    }

    /** A new contact's icon button, then ICON on its sheet: the icon picker opens. */
    private static CellViewHolder openIconPicker(ListActivity activity) {
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);
        tap(row(list, 1).root);
        CellViewHolder add = row(list, 1);
        // The image button opens a sheet dialog, whose list is laid out before its first entry is
        // clicked.
        add.contactListEditImageContainer.performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.picker_item_RC);
        layOut(sheet);
        sheet.getChildAt(0).performClick();
        // Idling lets the picker be shown before the caller uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    @Test
    public void turningTheDeviceWithTheIconPickerOpenKeepsTheContactsEditor() {
        support = new EditorTestSupport("turnicon@example.test", 0, 24);
        Intent intent = new Intent(support.context, ListActivity.class).putExtra("current_index", 24);
        // The controller is kept so that the same activity can be recreated after the picker is
        // open.
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class, intent).setup();
        openIconPicker(controller.get());
        // recreate() rebuilds the activity from the same Intent while the picker is open; the
        // contacts editor has to come back with its sort buttons.
        ListActivity activity = controller.recreate().get();
        assertNotNull(activity.findViewById(R.id.list_contact_name_btn));
        // The picker opens again and an icon picked there goes into the row.
        CellViewHolder add = openIconPicker(activity);
        EmojiFragment picker = (EmojiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.listsSectionIconPicker);
        // The glyph is passed straight to the picker's page listener, and the row must show the
        // same string.
        picker.pageListener.onEmojiconClicked(Emoji.fromGlyph("\uf0f5"));
        assertEquals("\uf0f5", add.contactsCellExpandedIconText.getText().toString());
    }

    @Test
    public void productRowTakesTitleDescriptionAndPrice() {
        // Template 5 is the products list.
        ListActivity activity = open("products@example.test", 5);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        tap(row(list, 1).root);
        CellViewHolder add = row(list, 1);
        add.productsTitleEdit.setText("Sourdough");
        add.productsDescEdit.setText("Baked daily");
        add.productsDetailDescEdit.setText("$6.00");
        add.productsDescDoneText.requestFocus();
        // The new product is the second row of the first section.
        assertEquals("Sourdough", editor.listSections.get(0).getRows().get(1).getTitle());

        editor.binding.listCellsDone.performClick();
        String saved = support.savedManifest().toString();
        assertTrue(saved, saved.contains("Sourdough") && saved.contains("Baked daily") && saved.contains("$6.00"));
    }

    /** A sorted row renamed in place; a row cleared goes with its emptied section. */
    @Test
    public void sortedRowEditedAndRowWithItsSectionDeleted() {
        ListActivity activity = open("sortededit@example.test", 11);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.binding.listRecyclerView;
        int sections = editor.listSections.size();
        // Each pair is {current title or null, new title}: null adds through row 1, otherwise the
        // titled row is edited. Quince and Xigua are added, Quince becomes Quark, and Xigua is
        // cleared, so Q remains as one new section and X is gone.
        for (String[] edit : new String[][]{{null, "Quince"}, {null, "Xigua"}, {"Quince", "Quark"}, {"Xigua", ""}}) {
            // The position is looked up on each pass, because earlier edits move rows.
            int position = edit[0] == null ? 1 : at(editor.adapterRecycler, edit[0]);
            tap(row(list, position).root);
            CellViewHolder cell = row(list, position);
            cell.listTitleEdit.setText(edit[1]);
            cell.listDescDoneText.requestFocus();
        }
        assertEquals(sections + 1, editor.listSections.size());

        editor.binding.listCellsDone.performClick();
        String saved = support.savedManifest().toString();
        // Neither cleared Xigua nor its "X" section is saved.
        assertTrue(saved, saved.contains("Quark") && !saved.contains("Quince") && !saved.contains("Xigua") && !saved.contains("\"X\""));
    }

    @Test
    public void eventEditedAndAnotherDeletedThenSaved() {
        ListActivity activity = open("eventedit@example.test", 21);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);
        // The section count of the event adapter, before an event is deleted.
        int sections = editor.mAdapterRecyclerEvent.sections.size();

        int position = at(editor.mAdapterRecyclerEvent, "Event 2");
        tap(row(list, position).eventContainer);
        CellViewHolder edit = row(list, position);
        edit.eventTitleEdit.setText("Open day");
        edit.eventDescDoneText.requestFocus();
        // A long click on Event 1 removes it together with its section, as the count below shows.
        row(list, at(editor.mAdapterRecyclerEvent, "Event 1")).eventContainer.performLongClick();
        assertEquals(sections - 1, editor.mAdapterRecyclerEvent.sections.size());

        activity.findViewById(R.id.btn_list_Done).performClick();
        String saved = support.savedManifest().toString();
        // Event 2 now reads Open day, Event 1 was deleted, and Event 3 is untouched.
        assertTrue(saved, saved.contains("Open day") && saved.contains("Event 3") && !saved.contains("Event 2") && !saved.contains("Event 1"));
    }

    @Test
    public void flatListHeaderFromTheLibraryIsCroppedAtTwoToOneAndSaved() throws Exception {
        // Template 0 is the flat list with a header.
        ListActivity activity = open("header@example.test", 0);
        CellRenderer editor = (CellRenderer) activity.getSupportFragmentManager().findFragmentByTag("lists");
        ListCellRendererBinding views = editor.binding;
        // Both permissions are granted up front, so the picker does not stop to ask for them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        views.listAddHeaderBtn.performClick();
        // The action sheet is shown asynchronously, so the looper runs for 500 ms before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertFragment sheet = (AlertFragment) activity.getSupportFragmentManager().findFragmentByTag("actionSheet");
        // Button 1 of the sheet is the library choice, which starts the crop activity for a
        // result.
        sheet.listener.onOtherButtonClick(sheet, 1);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageOptions options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // The crop is requested at a 2:1 aspect ratio.
        assertEquals(2, options.aspectRatioX);
        assertEquals(1, options.aspectRatioY);

        // The crop is read through the content resolver's stream (Robolectric's legacy graphics decodes no file descriptor).
        Uri png = Uri.fromFile(new File(activity.getCacheDir(), "header.png"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A 40×20 PNG matches the 2:1 crop.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", bytes);
        // The bytes are also written to the cache file named by the Uri.
        Files.write(new File(png.getPath()).toPath(), bytes.toByteArray());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(png, () -> new ByteArrayInputStream(bytes.toByteArray()));
        // The crop activity's answer is delivered with the PNG's Uri, as if cropping had finished.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, png, null)));
        assertEquals(View.VISIBLE, views.listCellsHeaderImage.getVisibility());
        // The picture is uploaded (a user waits for it before saving).
        ImageData picture = ((ListTemplate) ManifestController.Companion.getShared().getTemplateData()).getHeader().getImages().get(0);
        // Done is pressed only after the upload has given the picture a URL.
        EditorTestSupport.waitFor(() -> picture.getSource().getUrl() != null);

        views.listCellsDone.performClick();
        JsonObject saved = support.savedManifest();
        // The link's header value is an image set uid, matched against the manifest's "images"
        // array to find the file name.
        String header = saved.getAsJsonArray("links").get(0).getAsJsonObject().getAsJsonObject("value").get("header").getAsString();
        String file = null;
        for (JsonElement template : saved.getAsJsonArray("images")) {
            if (header.equals(template.getAsJsonObject().get("uid").getAsString())) {
                file = template.getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject().getAsJsonObject("source").get("filename").getAsString();
            }
        }
        assertNotNull(saved.toString(), file);
        assertNotNull(file, support.server.file("apps/" + support.server.apps(support.email).get(0).get("UserAppGuid").getAsString() + "/" + file));

        // Read back from the server and saved in the maker; then Edit again (the app, the list's cell, its template): the header shows the picture, 500 px high.
        EditorSupport.waitFor(() -> AppList.Companion.getSharedData().getApp(null).getAppManifestURL() != null);
        Jobs.readBackAndSaveInMaker(support.server, support.email);
        // The app is selected again, then link 0 and template 0 are recorded, as opening the
        // list's cell from the maker does.
        EditorSupport.await(r -> AppList.Companion.getSharedData().selectApp(support.context, 0, ok -> EditorSupport.done(r, ok)));
        ManifestController.Companion.getShared().indexSelected(0);
        ManifestController.Companion.getShared().templateSelected(0);
        // The same Intent opens a new editor, which must load the saved header.
        ListActivity reopened = Robolectric.buildActivity(ListActivity.class, activity.getIntent()).setup().get();
        views = ((CellRenderer) reopened.getSupportFragmentManager().findFragmentByTag("lists")).binding;
        assertNotNull(views.listCellsHeaderImage.getDrawable());
        // The reopened header is 500 px high once it has a picture.
        assertEquals(500, views.listCellsHeader.getLayoutParams().height);
    }

    @Test
    public void contactAvatarFromACropInACircle() throws Exception {
        ListActivity activity = open("avatar@example.test", 24);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);
        tap(row(list, 1).root);
        CellViewHolder add = row(list, 1);
        add.contactListEditImageContainer.performClick();
        // A fresh sheet is fetched for each option, because the first choice opens a second sheet.
        for (int option : new int[]{2, 0}) { // IMAGE IN CIRCLE, then CHOOSE FROM GALLERY
            RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.picker_item_RC);
            layOut(sheet);
            sheet.getChildAt(option).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageOptions options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // The circle option asks the crop activity for an oval crop shape.
        assertEquals(CropImageView.CropShape.OVAL, options.cropShape);

        Uri png = Uri.fromFile(new File(activity.getCacheDir(), "avatar.png"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A square 20×20 PNG suits the circular crop.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB), "png", bytes);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(png, () -> new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, png, null)));
        // The avatar bitmap is kept in the fragment and shown in the row.
        assertTrue(editor.getMAvatarBitmap() != null);
        assertTrue(add.contactTopImage.getDrawable() != null);
    }

    @Test
    public void contactsSortByFirstOrLastName() {
        ListActivity activity = open("sort@example.test", 24);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        activity.findViewById(R.id.list_contact_name_btn).performClick();
        // Sorting by first name gives the section titles in this order; sorting by last name
        // rebuilds them with other titles.
        assertEquals("[N, A, B, C]", titles(editor.mSections));
        activity.findViewById(R.id.list_contact_last_name_btn).performClick();
        assertEquals("[L, D, O, S]", titles(editor.mSections));
    }

    /** A contact with an accented initial keeps its section when the sort changes. */
    @Test
    public void accentedContactKeepsItsSectionWhenSorted() {
        ListActivity activity = open("accent@example.test", 24);
        ListTemplateFragment editor = (ListTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("lists");
        RecyclerView list = editor.getView().findViewById(R.id.list_recyclerView);
        tap(row(list, 1).root);
        CellViewHolder add = row(list, 1);
        add.contactTitleEdit.setText("Émile");
        add.contactLastNameEdit.setText("Zola");
        add.contactDescDoneText.requestFocus();
        activity.findViewById(R.id.list_contact_name_btn).performClick();
        // É gets its own section, placed after C, instead of being folded into an existing letter.
        assertEquals("[N, A, B, C, É]", titles(editor.mSections));
    }

    /**
     * List.toString renders the titles as "[N, A, B, C]" for comparison.
     */
    private static String titles(java.util.List<ListSection> sections) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (ListSection section : sections) {
            titles.add(section.getTitle());
        }
        return titles.toString();
    }
}
