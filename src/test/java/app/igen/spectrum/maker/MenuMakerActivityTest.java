/*
 * Covers the trip from the maker's layout row to MenuMakerActivity and back. The maker starts
 * MenuMakerActivity with four carousel items. The test swaps each item's screenshot file for a PNG
 * served from the content resolver, scrolls the carousel one step and taps the overlay. The chosen
 * layout must reach the shared manifest. It must also reach the maker's layoutMode once the
 * returned Intent is delivered with newIntent.
 */
package app.igen.spectrum.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.igen.spectrum.R;
import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.actions.LayoutType;

import app.model.CarouselItem;

import backend.BackendServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuMakerActivityTest {
    private BackendServer server;

    @Before
    public void start() {
        server = BackendServer.startLocal();
        // The user and the Bakery app are set up before the maker opens, because the maker reads
        // the selected app.
        Jobs.userWithSelectedApp("layout@example.test", "Bakery");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void chosenMenuLayoutComesBackToTheMaker() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class);
        ActivityController<MakerActivity> controller = Robolectric.buildActivity(MakerActivity.class, open).setup();
        MakerActivity maker = controller.get();
        Jobs.idle(500);
        // sliderRow1 starts MenuMakerActivity; the longer wait leaves time for the layout
        // screenshots to be made.
        maker.binding.sliderRow1.performClick();
        Jobs.idle(2000);
        Intent layouts = shadowOf(maker).getNextStartedActivity();
        assertEquals(MenuMakerActivity.class.getName(), layouts.getComponent().getClassName());
        // The four layouts travel as CarouselItems in EXTRA_STREAM.
        assertEquals(4, layouts.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Robolectric's legacy graphics can't decode a file through a file descriptor; the image
        // decoder falls back to the content resolver's stream when the file can't be opened so.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 32 by 47 PNG is shared by all four items.
        ImageIO.write(new BufferedImage(32, 47, BufferedImage.TYPE_INT_ARGB), "png", png);
        for (CarouselItem item : layouts.<CarouselItem>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            // The delete must succeed, which shows the screenshot file existed, and removing it
            // sends the decoder to the registered stream.
            assertTrue(new File(item.screenShotUri.getPath()).delete());
            shadowOf(maker.getContentResolver()).registerInputStreamSupplier(item.screenShotUri, () -> new ByteArrayInputStream(png.toByteArray()));
        }
        MenuMakerActivity menuMaker = Robolectric.buildActivity(MenuMakerActivity.class, layouts).setup().get();
        Jobs.idle(1000);
        DiscreteScrollView carousel = menuMaker.getBinding().carousel;
        // Scrolls one step from the current item; the static selectedPosition must follow to 1.
        carousel.scrollToPosition(carousel.getCurrentItem() + 1);
        Jobs.idle(1000);
        assertEquals(1, MenuMakerActivity.selectedPosition);
        // The overlay of the current item picks that layout.
        carousel.getViewHolder(carousel.getCurrentItem()).itemView.findViewById(R.id.overlay).performClick();
        Jobs.idle(500);
        // Position 1 in the carousel stands for LayoutType.LIST.
        assertEquals(LayoutType.LIST, ManifestController.Companion.getShared().getManifest().getMenu_type());
        Intent back = shadowOf(menuMaker).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(menuMaker.isFinishing());
        // newIntent hands the returned Intent to the same maker instance, so layoutMode is read on
        // the maker that started the chooser.
        controller.newIntent(back);
        assertEquals(LayoutType.LIST, maker.layoutMode);
    }
}
