/*
 * Robolectric tests for the action editors: each test opens ActionActivity with an action type
 * code under "action_type" and works inside the current fragment's view. It then either saves
 * through done(), which checks the move to MakerActivity and returns the link's "value" object, or
 * checks a refusal dialog. The SMS test also registers a contacts provider and answers the contact
 * picker, and one test recreates the activity.
 */
package app.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.Jobs;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.actions.ActionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The action editors, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActionEditorTest {
    /**
     * Created by the first open() in a test, or set directly, and kept for any later calls. The
     * teardown's stop() needs it to be set.
     */
    private EditorSupport app;

    @After
    public void stop() {
        app.stop();
    }

    private ActionActivity open(ActionType type) {
        // Only the first call creates an EditorSupport, so a second open() in the same test reuses
        // the one built for the first type. For example, emptyRequiredFieldsAreRefused opens the
        // payment editor with the app made for ACTION_EMAIL.
        if (app == null) {
            app = new EditorSupport(CategoryKind.ACTIONS, type.code);
        }
        return Robolectric.buildActivity(ActionActivity.class, app.intent(ActionActivity.class, "action_type", type.code)).setup().get();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Checks each id through isShown, which is false when the view or any of its ancestors is
     * hidden. The resource entry name is used as the failure message, so a failing check names the
     * view.
     */
    private static void shown(View root, boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(root.getResources().getResourceEntryName(id), shown, root.findViewById(id).isShown());
        }
    }

    private JSONObject done(ActionActivity activity, View root, int doneId) throws Exception {
        root.findViewById(doneId).performClick();
        JSONObject link = app.savedLink();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
        return link.getJSONObject("value");
    }

    @Test
    public void emailActionSavesToCcSubject() throws Exception {
        ActionActivity activity = open(ActionType.ACTION_EMAIL);
        // The editor fields live in the current fragment's view, not directly in the activity's
        // layout.
        View root = activity.getCurrentFragment().requireView();
        type(root, R.id.action_compose_to_editText, "shop@example.test");
        type(root, R.id.action_compose_cc_editText, "boss@example.test");
        type(root, R.id.action_compose_subject_editText, "Order");
        JSONObject value = done(activity, root, R.id.btn_action_compose_Done);
        assertEquals("shop@example.test", value.getString("to"));
        assertEquals("boss@example.test", value.getString("cc"));
        assertEquals("Order", value.getString("subject"));
    }

    @Test
    public void whatsAppActionSavesTheApiUrl() throws Exception {
        ActionActivity activity = open(ActionType.ACTION_WHATSAPP);
        View root = activity.getCurrentFragment().requireView();
        type(root, R.id.action_compose_to_msg_editText, "4915550100");
        type(root, R.id.editText2, "Hello");
        JSONObject value = done(activity, root, R.id.btn_action_compose_Done);
        // The phone number and the message end up as the phone and text query parameters of the
        // WhatsApp send URL.
        assertEquals("https://api.whatsapp.com/send?phone=4915550100&text=Hello", value.getString("url"));
    }

    @Test
    public void smsActionTakesTheNumberFromTheContactPicker() throws Exception {
        // Registers the Contacts provider defined below under the contacts authority, so that
        // queries on contact URIs are answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActionActivity activity = open(ActionType.ACTION_SMS);
        View root = activity.getCurrentFragment().requireView();
        root.findViewById(R.id.action_editText_to_msg_contact).performClick();
        // Tapping the contact field starts a picker for a result, and the shadow hands that
        // request back to the test.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result points at phone row 7. The provider ignores the id and answers 5550100, which
        // is the number later saved.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        type(root, R.id.editText2, "See you");
        JSONObject value = done(activity, root, R.id.btn_action_compose_Done);
        assertEquals("5550100", value.getString("number"));
        assertEquals("See you", value.getString("sms"));
    }

    @Test
    public void dialActionSavesNumberAndTitle() throws Exception {
        ActionActivity activity = open(ActionType.ACTION_DIAL);
        View root = activity.getCurrentFragment().requireView();
        type(root, R.id.dial_number_input, "5550199");
        type(root, R.id.dial_title_input, "Call us");
        JSONObject value = done(activity, root, R.id.btn_dial_Done);
        assertEquals("5550199", value.getString("number"));
        // The title is saved as the link's top-level "label", not inside "value".
        assertEquals("Call us", app.savedLink().getString("label"));
    }

    @Test
    public void paymentActionSavesPaypalProductPriceAndPickedCurrency() throws Exception {
        ActionActivity activity = open(ActionType.ACTION_PAYMENT);
        View root = activity.getCurrentFragment().requireView();
        // In payment mode the product, price, currency and description views are shown and the
        // donation views stay hidden. The donation test checks the reverse.
        shown(root, true, R.id.action_payment_product_editText, R.id.price_edittext, R.id.payment_type_currency_text, R.id.action_payment_description_editText);
        shown(root, false, R.id.textView2, R.id.donationEmailTextView, R.id.donationAmountEditText, R.id.dummyDonationTextView);
        type(root, R.id.action_paypal_top_edit_text, "pay@example.test");
        type(root, R.id.action_payment_product_editText, "Cake");
        type(root, R.id.price_edittext, "12");
        root.findViewById(R.id.payment_type_currency_container).performClick();
        AlertDialog currencies = (AlertDialog) ShadowDialog.getLatestDialog();
        // The currency list opens with its first entry checked.
        assertEquals(0, currencies.getListView().getCheckedItemPosition());
        // Picks position 1. The expected code is then read from the fragment's currencies array
        // rather than written out in the test.
        currencies.getListView().performItemClick(null, 1, 1);
        String currency = ((PaymentFragment) activity.getCurrentFragment()).currencies[1];
        root.findViewById(R.id.action_paypal_button).performClick();
        // Pressing the PayPal button must leave a dialog showing; the dialog's text is not
        // checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JSONObject value = done(activity, root, R.id.btn_action_Done);
        assertEquals("pay@example.test", value.getString("to"));
        assertEquals("Cake", value.getString("title"));
        assertEquals("12", value.getString("price"));
        assertEquals(currency, value.getString("currency"));
    }

    @Test
    public void donationActionSavesPaypalAndAmount() throws Exception {
        ActionActivity activity = open(ActionType.ACTION_DONATION);
        View root = activity.getCurrentFragment().requireView();
        shown(root, true, R.id.textView2, R.id.donationEmailTextView, R.id.donationAmountEditText, R.id.dummyDonationTextView);
        shown(root, false, R.id.action_payment_product_editText, R.id.price_edittext, R.id.payment_type_currency_text, R.id.action_payment_description_editText);
        type(root, R.id.action_paypal_top_edit_text, "give@example.test");
        // Typed as "5 EUR" but saved as price "5". The saved currency is the first entry of
        // currencies, the same entry the payment list starts on.
        type(root, R.id.donationAmountEditText, "5 EUR");
        // A finger tap at the info button's centre opens the info dialog.
        shown(root, true, R.id.donationBtn);
        Jobs.finger(root.findViewById(R.id.donationBtn), 0);
        assertEquals("Users will be able to pay you with Paypal or credit card",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        JSONObject value = done(activity, root, R.id.btn_action_Done);
        assertEquals("give@example.test", value.getString("to"));
        assertEquals("5", value.getString("price"));
        assertEquals(((PaymentFragment) activity.getCurrentFragment()).currencies[0], value.getString("currency"));
    }

    @Test
    public void turningTheDeviceRebuildsThePaymentEditor() {
        app = new EditorSupport(CategoryKind.ACTIONS, ActionType.ACTION_PAYMENT.code);
        org.robolectric.android.controller.ActivityController<ActionActivity> controller = Robolectric.buildActivity(
                ActionActivity.class, app.intent(ActionActivity.class, "action_type", ActionType.ACTION_PAYMENT.code)).setup();
        // The product field still shows in the rebuilt activity, so the payment mode survives
        // recreation.
        ActionActivity turned = controller.recreate().get();
        assertTrue(turned.getCurrentFragment().requireView().findViewById(R.id.action_payment_product_editText).isShown());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        ActionActivity activity = open(ActionType.ACTION_EMAIL);
        View root = activity.getCurrentFragment().requireView();
        // Text that is not an email address is refused with the same message as empty fields.
        type(root, R.id.action_compose_to_editText, "not an address");
        root.findViewById(R.id.btn_action_compose_Done).performClick();
        assertEquals("Please fill all required fields.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        // A second activity in the same test: app still holds the EditorSupport made for
        // ACTION_EMAIL.
        ActionActivity payment = open(ActionType.ACTION_PAYMENT);
        payment.getCurrentFragment().requireView().findViewById(R.id.btn_action_Done).performClick();
        // With nothing typed, the payment editor's refusal names the email rather than giving the
        // generic required-fields message seen above.
        assertEquals("Invalid Email.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The contacts provider answering the picked phone row. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and order, and answers one row holding a number and then a
         * name. MatrixCursor.addRow throws unless the caller's projection has exactly two columns,
         * and the first column is read as the number.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"5550100", "Ada"});
            return cursor;
        }
        /**
         * The remaining provider operations return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
