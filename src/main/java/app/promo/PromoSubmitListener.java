/*
 * Submits the filled-in promo when Done is tapped, or explains why not. If the Done button's alpha
 * is exactly 1.0f, as set by the text watchers, it writes the type-specific field values into the
 * map from the shared template data. It then adds the link's template as _class, marks the link as
 * not empty, and passes the title to LinkSubmitHelper.submitLink with OpenMakerAction. Any other
 * alpha shows a missing-fields dialog instead.
 */
package app.promo;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.regex.Pattern;

public final class PromoSubmitListener implements View.OnClickListener {

        public final View rootView;
        public final PromoFragment fragment;

        public PromoSubmitListener(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }

        @Override
        public final void onClick(View view) {

            View root = rootView;

            // 1.0f is exactly representable and is the exact value the watchers write, so plain ==
            // matches what they set; 0.6f or any in-between value fails the test.
            if (root.findViewById(R.id.btn_action_Done_promo).getAlpha() == 1.0f) {
                TemplateData templateData = ManifestController.Companion.getShared().getTemplateData();
                Map<String, Object> payload = templateData == null ? null : templateData.getMap();
                // The template data and its map must exist; otherwise checkNotNull throws before
                // anything is written.
                Intrinsics.checkNotNull(payload);
                PromoData params = fragment.params;
                PromoType promoType = params == null ? null : params.promoType;
                // indices come from the fragment's when-mapping of PromoType
                int i2 = promoType == null ? -1 : promoType.ordinal() + 1;

                // Types 2 and 3 (PROMO_BARCODE2, PROMO_QRCODE1) are discounts, 1 and 4
                // (PROMO_BARCODE1, PROMO_QRCODE2) are offers, and 5 and 6 are the loyalty types.
                // The -1 from missing params writes no type-specific keys.
                if (i2 == 2 || i2 == 3) {
                    payload.put("type", "Discount");

                    String inputStr = ((EditText) root.findViewById(R.id.editText)).getText().toString();
                    String paParm ="\\s";
                    Pattern p2 = Pattern.compile(paParm);
                    String paParm1 = "";
                    // Every whitespace character is stripped, so an entry such as "1234 5678 9012"
                    // is stored as "123456789012".
                    String rsStr = p2.matcher(inputStr).replaceAll(paParm1);

                    payload.put("code", rsStr);
                    // params cannot be null here, because a non-null promoType was needed to reach
                    // this branch.
                    if (params.promoType == PromoType.PROMO_QRCODE1) {
                        String url = ((EditText) root.findViewById(R.id.promo_top_edit_text)).getText().toString();
                        payload.put("url", url);
                    }

                    // Both values are stored as typed, with no whitespace stripping and no
                    // emptiness check.
                    String discount = ((EditText) root.findViewById(R.id.promo_percentage_text_barcode)).getText().toString();
                    String discount_title = ((EditText) root.findViewById(R.id.promo_discount_text_barcode)).getText().toString();

                    payload.put("discount", discount);
                    payload.put("discounttitle", discount_title);

                } else if (i2 == 1 || i2 == 4) {
                    payload.put("type", "Offer");
                    String inputStr = ((EditText) root.findViewById(R.id.editText)).getText().toString();
                    String paParm ="\\s";
                    Pattern p2 = Pattern.compile(paParm);
                    String paParm1 = "";
                    String rsStr = p2.matcher(inputStr).replaceAll(paParm1);
                    payload.put("code", rsStr);
                    // The url is added only for PROMO_QRCODE2, so PROMO_BARCODE1 sends code, offer
                    // and offertitle without it.
                    if (params.promoType == PromoType.PROMO_QRCODE2) {
                        String promo_top_editext = ((EditText) root.findViewById(R.id.promo_top_edit_text)).getText().toString();
                        payload.put("url", promo_top_editext);
                    }
                    String promo_buy_1 = ((EditText) root.findViewById(R.id.promo_buy_1)).getText().toString();
                    String promo_free = ((EditText) root.findViewById(R.id.promo_free)).getText().toString();
                    payload.put("offer", promo_buy_1);
                    payload.put("offertitle", promo_free);
                } else if (i2 == 5 || i2 == 6) {
                    // Loyalty payloads get no code or url key from this listener; type 5 is
                    // labelled Normal and type 6 Offer.
                    if (i2 == 5) {
                        payload.put("type", "Normal");
                        String promo_free_loyalty = ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_getThis_text_promo)).getText().toString();
                        String promo_buy_1_loyalty = ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_now_text_promo)).getText().toString();

                        payload.put("offer", promo_free_loyalty);
                        payload.put("offerperiod", promo_buy_1_loyalty);
                    } else {
                        payload.put("type", "Offer");
                        String promo_free_loyalty = ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_buy_1_loyalty)).getText().toString();
                        String promo_buy_1_loyalty = ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.promo_free_loyalty)).getText().toString();

                        payload.put("offer", promo_free_loyalty);
                        payload.put("offertitle", promo_buy_1_loyalty);
                    }
                    String rules = ((EditText) root.findViewById(R.id.loyalty_view).findViewById(R.id.loyalty_rules)).getText().toString();
                    payload.put("rules", rules);
                }

                // _class comes from the shared link's template and is required, so a missing link
                // or template throws here.
                Link link = ManifestController.Companion.getShared().getLink();
                String template = link == null ? null : link.getTemplate();
                Intrinsics.checkNotNull(template);
                payload.put("_class", template);
                // If the link is null at this point, the empty-flag update is skipped without
                // failing.
                Link currentLink = ManifestController.Companion.getShared().getLink();
                if (currentLink != null) {
                    currentLink.setEmpty(false);
                }
                // The title is read for submitLink, which receives OpenMakerAction as its
                // callback.
                String title = ((EditText) root.findViewById(R.id.more_temp_edit_text_title)).getText().toString();
                Context context = fragment.hostContext;
                Intrinsics.checkNotNull(context);
                LinkSubmitHelper.getInstance().submitLink(context, title, new OpenMakerAction(fragment));

            } else {
                // Reached for any alpha other than exactly 1.0f; hostContext must be set, or
                // checkNotNull throws before the dialog is built.
                Context context = fragment.hostContext;
                Intrinsics.checkNotNull(context);
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, 0);
                String string = "MISSING FIELDS";
                builder.setTitle(string);
                String string2 = "Please fill all required fields.";
                builder.setMessage(string2);
                String string3 = "Ok";
                // With a null listener, the Ok button just dismisses the dialog.
                builder.setPositiveButton(string3, null);
                builder.show();
            }
        }
    }
