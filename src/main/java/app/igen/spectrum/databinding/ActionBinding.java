/*
 * Resolves a fixed set of child views under one root by resource id and wraps the outcome in a
 * ViewBinding whose getRoot returns that root. bind checks the outer views in a set order, then
 * descends into the donation_view include to build an EntryBinding from views found only inside
 * it, then resumes on the outer root. The first lookup that yields null ends bind with a
 * NullPointerException naming that id, so a caller gets either a binding whose required views all
 * exist or an exception, never a partial result. The instance keeps only the root, the
 * EntryBinding and two plain View references.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

public final class ActionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout only after every lookup has succeeded; getRoot
   * hands back this same object.
   */
  public final RelativeLayout rootView;
  
  /**
   * Wraps the donation_view subtree; bind finds each of its views by searching inside that
   * subtree, not the whole screen.
   */
  public final EntryBinding donationBinding;
  
  public final View paymentDescriptionDivider;
  
  public final View viewBar;
  
  /**
   * Arguments arrive in bind's lookup order, with the EntryBinding in the slot where donation_view
   * was checked. No null check is done here, so a caller other than bind that passes null gets a
   * field holding null.
   */
  public ActionBinding(RelativeLayout rootView, Button actionCardButton, RelativeLayout actionPaymentContainer, EditText actionPaymentDescriptionEditText, EditText actionPaymentProductEditText, Button actionPaypalButton, EditText actionPaypalTopEditText, EditText actionTempEditTextTitle, EditText actionTopEditText, ImageView btnActionBack, MaterialButton btnActionDone, EntryBinding donationBinding, ImageView feedsEditTextClose, View paymentDescriptionDivider, LinearLayout paymentDetailContainer, LinearLayout paymentTypeCurrencyContainer, TextView paymentTypeCurrencyLbl, TextView paymentTypeCurrencyText, TextView paymentTypeIcon, TextView paymentTypeText, EditText priceEdittext, EditText priceTextView1, LinearLayout searchBtnContainer, RelativeLayout topBarAction, RelativeLayout topBarDonationContainer, View viewBar) {
    // the remaining views are only required to be present
    this.rootView = rootView;
    this.donationBinding = donationBinding;
    // Both dividers are kept as plain View references, so callers get only View methods on them
    // without a cast.
    this.paymentDescriptionDivider = paymentDescriptionDivider;
    this.viewBar = viewBar;
  }
  
  /**
   * Each findViewById sits inside the null check of the one before it, so a lookup runs only when
   * every earlier view was found. There are three exits: the eleven outer lookups up to
   * donation_view, the eleven lookups inside it, and the outer lookups after the EntryBinding is
   * built. Each result is cast before its null check; null casts without error, but a view of
   * another class raises ClassCastException instead of the missing-view error.
   */
  public static ActionBinding bind(View view) {
    // id is reassigned just before every lookup and not after, so at whichever exit control
    // reaches, it still holds the id that returned null.
    int id = R.id.action_card_button;
    Button actionCardButton = (Button)view.findViewById(id);
    if (actionCardButton != null) {
      // Each following step has the same shape: set id, look up, cast, and go on only when the
      // result is non-null.
      id = R.id.actionPaymentContainer;
      RelativeLayout actionPaymentContainer = (RelativeLayout)view.findViewById(id);
      if (actionPaymentContainer != null) {
        id = R.id.action_payment_description_editText;
        EditText actionPaymentDescriptionEditText = (EditText)view.findViewById(id);
        if (actionPaymentDescriptionEditText != null) {
          id = R.id.action_payment_product_editText;
          EditText actionPaymentProductEditText = (EditText)view.findViewById(id);
          if (actionPaymentProductEditText != null) {
            id = R.id.action_paypal_button;
            Button actionPaypalButton = (Button)view.findViewById(id);
            if (actionPaypalButton != null) {
              id = R.id.action_paypal_top_edit_text;
              EditText actionPaypalTopEditText = (EditText)view.findViewById(id);
              if (actionPaypalTopEditText != null) {
                id = R.id.action_temp_edit_text_title;
                EditText actionTempEditTextTitle = (EditText)view.findViewById(id);
                if (actionTempEditTextTitle != null) {
                  id = R.id.action_top_edit_text;
                  EditText actionTopEditText = (EditText)view.findViewById(id);
                  if (actionTopEditText != null) {
                    id = R.id.btn_action_back;
                    ImageView btnActionBack = (ImageView)view.findViewById(id);
                    if (btnActionBack != null) {
                      id = R.id.btn_action_Done;
                      MaterialButton btnActionDone = (MaterialButton)view.findViewById(id);
                      if (btnActionDone != null) {
                        id = R.id.donation_view;
                        // Taken as a plain View because it is the root of an included layout. If
                        // it is missing, control goes to the outermost throw, which reads the
                        // outer root's resources since donationView is null.
                        View donationView = view.findViewById(id);
                        if (donationView != null) {
                          // the included donation layout is bound in place; its missing views are reported from its own resources
                          id = R.id.cardView;
                          // Called on donationView, so only that view and its descendants are
                          // searched.
                          CardView cardView = (CardView)donationView.findViewById(id);
                          if (cardView != null) {
                            id = R.id.divider1;
                            View divider1 = donationView.findViewById(id);
                            if (divider1 != null) {
                              id = R.id.donationAmountEditText;
                              EditText donationAmountEditText = (EditText)donationView.findViewById(id);
                              if (donationAmountEditText != null) {
                                id = R.id.donationBtn;
                                CardView donationBtn = (CardView)donationView.findViewById(id);
                                if (donationBtn != null) {
                                  // The include root is cast here, after four of its children are
                                  // found, and passed to EntryBinding twice, as its root and as
                                  // one of its views; a root of another class throws
                                  // ClassCastException at this point.
                                  RelativeLayout donationRoot = (RelativeLayout)donationView;
                                  id = R.id.donationCurrencyTypeTextView;
                                  TextView donationCurrencyTypeTextView = (TextView)donationView.findViewById(id);
                                  if (donationCurrencyTypeTextView != null) {
                                    id = R.id.donationEmailTextView;
                                    TextView donationEmailTextView = (TextView)donationView.findViewById(id);
                                    if (donationEmailTextView != null) {
                                      id = R.id.dummyDonationTextView;
                                      TextView dummyDonationTextView = (TextView)donationView.findViewById(id);
                                      if (dummyDonationTextView != null) {
                                        id = R.id.dummyEmailContainer;
                                        ConstraintLayout dummyEmailContainer = (ConstraintLayout)donationView.findViewById(id);
                                        if (dummyEmailContainer != null) {
                                          id = R.id.imageView4;
                                          ImageView imageView4 = (ImageView)donationView.findViewById(id);
                                          if (imageView4 != null) {
                                            id = R.id.imageView5;
                                            ImageView imageView5 = (ImageView)donationView.findViewById(id);
                                            if (imageView5 != null) {
                                              id = R.id.textView2;
                                              TextView textView2 = (TextView)donationView.findViewById(id);
                                              if (textView2 != null) {
                                                // Built as soon as the last donation child is found
                                                // and before the remaining outer lookups, so a later
                                                // missing view still throws and this object is never
                                                // returned.
                                                EntryBinding entryBinding = new EntryBinding(donationRoot, cardView, divider1, donationAmountEditText, donationBtn, donationRoot, donationCurrencyTypeTextView, donationEmailTextView, dummyDonationTextView, dummyEmailContainer, imageView4, imageView5, textView2);
                                                id = R.id.feeds_editText_close;
                                                // Lookups return to the outer root; a null from here
                                                // through viewBar leads to the throw placed just
                                                // after this block.
                                                ImageView feedsEditTextClose = (ImageView)view.findViewById(id);
                                                if (feedsEditTextClose != null) {
                                                  id = R.id.payment_description_divider;
                                                  // Fetched as a plain View with no cast, matching the
                                                  // type of the field it ends up in.
                                                  View paymentDescriptionDivider = view.findViewById(id);
                                                  if (paymentDescriptionDivider != null) {
                                                    id = R.id.payment_detailContainer;
                                                    LinearLayout paymentDetailContainer = (LinearLayout)view.findViewById(id);
                                                    if (paymentDetailContainer != null) {
                                                      id = R.id.payment_type_currency_container;
                                                      LinearLayout paymentTypeCurrencyContainer = (LinearLayout)view.findViewById(id);
                                                      if (paymentTypeCurrencyContainer != null) {
                                                        id = R.id.payment_type_currency_lbl;
                                                        TextView paymentTypeCurrencyLbl = (TextView)view.findViewById(id);
                                                        if (paymentTypeCurrencyLbl != null) {
                                                          id = R.id.payment_type_currency_text;
                                                          TextView paymentTypeCurrencyText = (TextView)view.findViewById(id);
                                                          if (paymentTypeCurrencyText != null) {
                                                            id = R.id.payment_type_icon;
                                                            TextView paymentTypeIcon = (TextView)view.findViewById(id);
                                                            if (paymentTypeIcon != null) {
                                                              id = R.id.payment_type_text;
                                                              TextView paymentTypeText = (TextView)view.findViewById(id);
                                                              if (paymentTypeText != null) {
                                                                id = R.id.price_edittext;
                                                                EditText priceEdittext = (EditText)view.findViewById(id);
                                                                if (priceEdittext != null) {
                                                                  id = R.id.price_text_view1;
                                                                  EditText priceTextView1 = (EditText)view.findViewById(id);
                                                                  if (priceTextView1 != null) {
                                                                    id = R.id.search_btn_container;
                                                                    LinearLayout searchBtnContainer = (LinearLayout)view.findViewById(id);
                                                                    if (searchBtnContainer != null) {
                                                                      id = R.id.top_bar_action;
                                                                      RelativeLayout topBarAction = (RelativeLayout)view.findViewById(id);
                                                                      if (topBarAction != null) {
                                                                        id = R.id.top_bar_donation_container;
                                                                        RelativeLayout topBarDonationContainer = (RelativeLayout)view.findViewById(id);
                                                                        if (topBarDonationContainer != null) {
                                                                          id = R.id.viewBar;
                                                                          View viewBar = view.findViewById(id);
                                                                          // The if has no braces and no else, so a null
                                                                          // viewBar drops past every closing brace to the
                                                                          // throw below.
                                                                          if (viewBar != null)
                                                                            return new ActionBinding((RelativeLayout)view, actionCardButton, actionPaymentContainer, actionPaymentDescriptionEditText, actionPaymentProductEditText, actionPaypalButton, actionPaypalTopEditText, actionTempEditTextTitle, actionTopEditText, btnActionBack, btnActionDone, entryBinding, feedsEditTextClose, paymentDescriptionDivider, paymentDetailContainer, paymentTypeCurrencyContainer, paymentTypeCurrencyLbl, paymentTypeCurrencyText, paymentTypeIcon, paymentTypeText, priceEdittext, priceTextView1, searchBtnContainer, topBarAction, topBarDonationContainer, viewBar); 
                                                                        } 
                                                                      } 
                                                                    } 
                                                                  } 
                                                                } 
                                                              } 
                                                            } 
                                                          } 
                                                        } 
                                                      } 
                                                    } 
                                                  } 
                                                } 
                                                // Example: if payment_type_icon is absent, id was
                                                // set to R.id.payment_type_icon, the check right
                                                // after that lookup fails, control leaves each
                                                // enclosing block, and the message carries that id's
                                                // resource name.
                                                String resourceName = view.getResources().getResourceName(id);
                                                // The message is the fixed prefix followed by the
                                                // resource name that Resources.getResourceName
                                                // returns for id.
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                          // Uses donationView's resources because every lookup ending here was
                          // made on donationView, which is known to be non-null at this point.
                          String resourceName = donationView.getResources().getResourceName(id);
                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Example: if btn_action_back is missing, id holds R.id.btn_action_back and the message names
    // it; later ids are never looked up.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public View getRoot() {
    // Returns the stored reference itself, the same object passed to bind.
    return this.rootView;
  }
}
