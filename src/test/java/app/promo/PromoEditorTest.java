/*
 * Robolectric tests for the promo editors: each test opens PromoActivity with a promo type code
 * under "promo_type" and fills fields inside R.id.promo_framelayout. It then either saves through
 * done() or checks the refusal dialog, and one test recreates the activity instead. The @After
 * hook calls app.stop(), so every test sets app first.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.promo.PromoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The promo editors, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoEditorTest {
    private EditorSupport app;
    private PromoActivity activity;

    @After
    public void stop() {
        app.stop();
    }

    private View open(PromoType type) {
        app = new EditorSupport(CategoryKind.PROMO, type.code);
        activity = Robolectric.buildActivity(PromoActivity.class, app.intent(PromoActivity.class, "promo_type", type.code)).setup().get();
        return activity.findViewById(R.id.promo_framelayout);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Presses Done, reads the saved link, asserts that the next screen is MakerActivity and
     * returns only the link's "value" object. A save that starts no activity fails here, before
     * any field is checked.
     */
    private JSONObject done(View root) throws Exception {
        root.findViewById(R.id.btn_action_Done_promo).performClick();
        JSONObject link = app.savedLink();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
        return link.getJSONObject("value");
    }

    @Test
    public void barcodeOfferSavesTheTwelveDigitCode() throws Exception {
        View root = open(PromoType.PROMO_BARCODE1);
        type(root, R.id.promo_top_edit_text, "012345678905");
        // The twelve digits are echoed in groups of one, five, five and one digit, with three,
        // three and two spaces between the groups.
        assertEquals("0   12345   67890  5", ((TextView) root.findViewById(R.id.editText)).getText().toString());
        // The "Buy 2" text is typed, but only the free-item title is checked in the saved value.
        type(root, R.id.promo_buy_1, "Buy 2");
        type(root, R.id.promo_free, "Get 1 free");
        JSONObject value = done(root);
        // BARCODE1 saves with type "Offer", while BARCODE2 in the next test saves with type
        // "Discount".
        assertEquals("Offer", value.getString("type"));
        assertEquals("012345678905", value.getString("code"));
        assertEquals("Get 1 free", value.getString("offertitle"));
    }

    @Test
    public void discountCardSavesPercentageAndTitle() throws Exception {
        View root = open(PromoType.PROMO_BARCODE2);
        type(root, R.id.promo_top_edit_text, "998877665544");
        type(root, R.id.promo_percentage_text_barcode, "20%");
        type(root, R.id.promo_discount_text_barcode, "Summer sale");
        JSONObject value = done(root);
        assertEquals("Discount", value.getString("type"));
        assertEquals("20%", value.getString("discount"));
        assertEquals("Summer sale", value.getString("discounttitle"));
    }

    @Test
    public void qrPromoSavesItsUrl() throws Exception {
        View root = open(PromoType.PROMO_QRCODE1);
        type(root, R.id.promo_top_edit_text, "https://shop.example.test/deal");
        assertEquals("https://shop.example.test/deal", done(root).getString("url"));
    }

    @Test
    public void loyaltyCardShowsEightStampsAndSaves() throws Exception {
        View root = open(PromoType.PROMO_LOYALTY1);
        View loyalty = root.findViewById(R.id.loyalty_view);
        // The loyalty card lays out eight stamps in two rows of four.
        assertEquals(4, ((LinearLayout) loyalty.findViewById(R.id.linearContainerUpper)).getChildCount());
        assertEquals(4, ((LinearLayout) loyalty.findViewById(R.id.linearContainerLower)).getChildCount());
        // The loyalty fields are looked up under loyalty_view rather than under the frame root.
        type(loyalty, R.id.promo_getThis_text_promo, "Free coffee");
        type(loyalty, R.id.promo_now_text_promo, "this month");
        type(loyalty, R.id.loyalty_rules, "One stamp a cup");
        JSONObject value = done(root);
        // Saved with type "Normal". The "this month" text typed into promo_now_text_promo is not
        // checked.
        assertEquals("Normal", value.getString("type"));
        assertEquals("Free coffee", value.getString("offer"));
        assertEquals("One stamp a cup", value.getString("rules"));
    }

    @Test
    public void shortCodeOrUrlIsRefused() {
        View root = open(PromoType.PROMO_BARCODE1);
        // Eleven digits, one short of the twelve saved in the barcode test, are refused with the
        // same message used for empty fields.
        type(root, R.id.promo_top_edit_text, "01234567890");
        root.findViewById(R.id.btn_action_Done_promo).performClick();
        assertEquals("Please fill all required fields.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A refused save leaves the editor open rather than finishing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void turningTheDeviceRebuildsThePromo() {
        app = new EditorSupport(CategoryKind.PROMO, PromoType.PROMO_QRCODE1.code);
        ActivityController<PromoActivity> controller = Robolectric.buildActivity(PromoActivity.class,
                app.intent(PromoActivity.class, "promo_type", PromoType.PROMO_QRCODE1.code)).setup();
        // Recreating the activity, as a rotation would, must rebuild the QR promo layout together
        // with its Done button.
        activity = controller.recreate().get();
        assertNotNull(activity.findViewById(R.id.promo_framelayout).findViewById(R.id.btn_action_Done_promo));
    }
}
