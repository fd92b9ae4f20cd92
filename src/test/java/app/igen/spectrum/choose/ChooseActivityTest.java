package app.igen.spectrum.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.templates.TemplateSelectionActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {
    private BackendServer server;

    @Before
    public void start() {
        server = BackendServer.startLocal();
        // userWithSelectedApp waits for registration, app creation and selection to call back one
        // by one. The chooser therefore opens with an app already selected.
        Jobs.userWithSelectedApp("choose@example.test", "Bakery");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void backButtonClosesTheChooser() {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class)).setup().get();
        // The idle before the click lets the activity's queued setup work run. The second-long
        // idle after it lets the back handling finish before isFinishing is read.
        Jobs.idle(500);
        activity.binding.chooserBackBtn.performClick();
        Jobs.idle(1000);
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the category row at position twice (expand, then confirm) and returns what the chooser
     * starts; each row of leftOpen is tapped first and left open until it closes by itself.
     */
    private Intent tapTwice(int position, int... leftOpen) {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class)).setup().get();
        // A second of idle lets the list lay out its rows. Before layout,
        // findViewHolderForAdapterPosition can return null.
        Jobs.idle(1000);
        RecyclerView list = activity.binding.screenChooserRC;
        for (int row : leftOpen) {
            View cell = list.findViewHolderForAdapterPosition(row).itemView;
            cell.performClick();
            Jobs.idle(1000);
            // Each left-open row is checked twice. It is visible one second after the tap and
            // invisible after seven more seconds. So its collapse has run by itself before the
            // target row is tapped.
            assertEquals(View.VISIBLE, cell.findViewById(R.id.chooser_cell_desc).getVisibility());
            Jobs.idle(7000);
            assertEquals(View.INVISIBLE, cell.findViewById(R.id.chooser_cell_desc).getVisibility());
        }
        // First tap expands the row and the second confirms, with a second of idle after each. The
        // started intent is read only after both.
        for (int tap = 0; tap < 2; tap++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Jobs.idle(1000);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstTapExpandsSecondOpensTheCategorysTemplates() {
        // Position 2 is the MAPS row. Its label and description extras must equal the app's string
        // resources, so they are compared through the context.
        Intent next = tapTwice(2);
        assertEquals(TemplateSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MAPS", next.getStringExtra("choose_type"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.maps), next.getStringExtra("label"));
        assertEquals(context.getString(R.string.maps_desc), next.getStringExtra("desc"));
    }

    @Test
    public void mediaRowOpensItsTemplates() {
        Intent next = tapTwice(4);
        assertEquals(TemplateSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MEDIA", next.getStringExtra("choose_type"));
    }

    @Test
    public void aRowLeftOpenClosesByItselfAndTheNextRowStillOpens() {
        // Row 2 is opened and left to close before row 4 gets its two taps. The result must be
        // MEDIA, showing the earlier row's expansion does not carry over to the next tap.
        Intent next = tapTwice(4, 2);
        assertEquals("MEDIA", next.getStringExtra("choose_type"));
    }

    /**
     * Dragged to the end on a landscape screen, the first row's cell, expanded when the chooser
     * opened, serves a row further down: that row shows collapsed, and one tap on it opens nothing.
     */
    @Test
    @Config(qualifiers = "land")
    public void theOpenFirstCellReusedByScrollingDoesNotOpenAnotherRow() {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class)).setup().get();
        Jobs.idle(1000);
        RecyclerView list = activity.binding.screenChooserRC;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Twenty scrolls of 30 pixels, 600 in all, each followed by 20 ms of idle. This lets the
        // list recycle the first cell for a later position.
        for (int step = 0; step < 20; step++) {
            list.scrollBy(0, 30);
            Jobs.idle(20);
        }
        // The cell must still be attached to this list but now bound to a position above 0. That
        // proves it was reused, not detached.
        assertTrue(first.getParent() == list && list.getChildAdapterPosition(first) > 0);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.chooser_cell_desc).getVisibility());
        first.performClick();
        Jobs.idle(1000);
        // Null shows that the single tap started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
