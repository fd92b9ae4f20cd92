/*
 * Tests TemplateSelectionActivity opened the way a category screen opens it, with a label, a
 * description and a "choose_type" category name. Before each test a local BackendServer is started
 * and a user with a selected app is set up through Jobs. Each test opens the activity, lets
 * Jobs.idle run pending work, and taps the overlay of the carousel's centred cell. It then checks
 * which editor Intent was started, what result was set, or which screen appeared. Whether a
 * premium template opens its editor depends only on the selected app's subscribed flag.
 */
package app.igen.spectrum.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.TemplateCarouselAdapter;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.FileManager;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.SubscriptionController;
import app.alert.sheet.CategoryKind;
import app.igen.spectrum.templates.content.ContentActivity;
import app.igen.spectrum.templates.feeds.FeedsActivity;
import app.igen.spectrum.templates.images.ImagesActivity;
import app.igen.spectrum.templates.lists.ListActivity;
import app.igen.spectrum.templates.maps.MapsActivity;
import app.igen.spectrum.templates.media.MediaActivity;
import app.igen.spectrum.templates.more.MoreActivity;
import app.igen.spectrum.templates.promo.PromoActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateSelectionActivityTest {
    /**
     * A new server is started before each test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void start() {
        server = BackendServer.startLocal();
        // Runs after the server has started, so the user and app it sets up are held by this
        // test's server.
        Jobs.userWithSelectedApp("select@example.test", "Bakery");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opened as ChooseActivity opens it for a category. */
    private TemplateSelectionActivity open(String type) {
        // The label extra is what the title shows (checked in the tap test); choose_type is a
        // CategoryKind name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateSelectionActivity.class)
                .putExtra("label", "Label").putExtra("desc", "Desc").putExtra("choose_type", type);
        TemplateSelectionActivity activity = Robolectric.buildActivity(TemplateSelectionActivity.class, intent).setup().get();
        // Posted work is given 500 ms before the carousel and adapter are read.
        Jobs.idle(500);
        return activity;
    }

    private static void tapCentred(TemplateSelectionActivity activity) {
        // getCurrentItem is the adapter position of the centred cell; the carousel wraps, so
        // toRealPosition maps it back to a template index.
        int centre = activity.binding.carousel.getCurrentItem();
        // The click goes to the cell's overlay view, not to the cell root.
        activity.binding.carousel.getViewHolder(centre).itemView.findViewById(R.id.overlay).performClick();
        Jobs.idle(1000);
    }

    /** The first launch's preview of a template (saved under its catalog name) is what its carousel cell shows. */
    @Test
    public void aSavedTemplatePreviewIsShownInItsCarouselCell() throws Exception {
        // The preview is stored under the document directory at templates/Map_Location.png, where
        // the cell looks for it.
        File preview = new File(FileManager.Companion.getManager().getDocumentDirectory(RuntimeEnvironment.getApplication()), "templates/Map_Location.png");
        preview.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(preview)) {
            // Any valid PNG will do; only a non-null drawable is asserted.
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TemplateSelectionActivity activity = open("MAPS");
        RecyclerView.ViewHolder cell = activity.binding.carousel.getViewHolder(activity.binding.carousel.getCurrentItem());
        assertNotNull(((TemplateCarouselAdapter.CarouselViewHolder) cell).imageView.getDrawable());
    }

    @Test
    public void tappingTheSelectedFreeTemplateOpensItsEditor() {
        TemplateSelectionActivity activity = open("MAPS");
        assertEquals("Label", activity.binding.titleText.getText().toString());
        // MAPS offers two templates; the tap below takes the centred one, which sends map_type 0.
        assertEquals(2, activity.carouselAdapter.wrappedAdapter.getItemCount());
        tapCentred(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("map_type", -1));
        // The recorded category 2 is the slot MapsActivity holds in the editors table of the next
        // test.
        assertEquals(Integer.valueOf(2), ManifestController.Companion.getShared().getCategory());
        // The editor saved: the selection closes with OK.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        // Receiving RESULT_OK from the editor both sets this activity's own result and finishes
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachCategorysFirstTemplateOpensItsEditor() {
        // The table is indexed by CategoryKind ordinal, so its order must follow the enum's
        // declaration order; FeedsActivity serves three of the categories.
        Class<?>[] editors = {ListActivity.class, FeedsActivity.class, MapsActivity.class, ImagesActivity.class,
                MediaActivity.class, FeedsActivity.class, PromoActivity.class, FeedsActivity.class,
                ContentActivity.class, MoreActivity.class};
        for (CategoryKind kind : CategoryKind.values()) {
            // Each category gets a fresh activity; earlier ones are left open.
            TemplateSelectionActivity activity = open(kind.name());
            assertTrue(kind.name(), activity.carouselAdapter.wrappedAdapter.getItemCount() > 0);
            tapCentred(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(kind.name(), editors[kind.ordinal()].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void coverImageGoesBack() {
        TemplateSelectionActivity activity = open("LISTS");
        // The cover image acts as a back control and finishes the screen.
        activity.binding.coverImage.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The second "more" template (QR code) is premium. */
    private TemplateSelectionActivity openPremium() {
        TemplateSelectionActivity activity = open("MORE");
        // count is the real number of templates. The scroll offset is (1 - real + count) % count,
        // and adding count keeps it non-negative. For example, with 3 templates and position 300
        // centred at real index 2: (1 - 2 + 3) % 3 = 2, so the carousel scrolls to 302, whose real
        // index is 1.
        int count = activity.carouselAdapter.wrappedAdapter.getItemCount();
        // The premium QR code is the second template: scroll from the centred one to it.
        activity.binding.carousel.scrollToPosition(activity.binding.carousel.getCurrentItem()
                + (1 - activity.carouselAdapter.toRealPosition(activity.binding.carousel.getCurrentItem()) + count) % count);
        Jobs.idle(500);
        // The selection follows the scroll to real index 1, which is the premium template.
        assertEquals(Integer.valueOf(1), activity.selectedPosition);
        tapCentred(activity);
        return activity;
    }

    @Test
    public void aPremiumTemplateOnASubscribedAppOpensItsEditor() {
        // The subscribed flag is set as the string "true" on the currently selected app.
        AppList.Companion.getSharedData().getApp(null).setSubscribed("true");
        TemplateSelectionActivity activity = openPremium();
        // more_type 1 is the second "more" template.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("more_type", -1));
    }

    @Test
    public void aPremiumTemplateOnAnUnsubscribedAppShowsTheSubscriptionScreen() {
        TemplateSelectionActivity activity = openPremium();
        // Without a subscription, the subscription fragment is placed in its container instead of
        // an editor being started.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.subscription_container) instanceof SubscriptionController);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
