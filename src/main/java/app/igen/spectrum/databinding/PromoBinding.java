/*
 * Resolves the views of a layout holding two included sub-layouts into typed references behind a
 * ViewBinding. bind checks outer views first, then builds a SignupFormBinding from the
 * loyalty1_view include and a ProfileFormBinding from the loyalty_view include, then checks the
 * remaining outer views, in that fixed order. Each include's views are searched under that
 * include's root, so ids the two includes share, such as loyalty_container, resolve within the
 * subtree being searched. Any absent view ends bind with a NullPointerException naming its id,
 * read from the resources of the root being searched whenever that root is non-null. The result
 * keeps the root, the ProfileFormBinding and six outer views.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

public final class PromoBinding implements ViewBinding {
  /**
   * The view passed to bind; bind also passes the same object as rootLayout, and getRoot returns
   * it.
   */
  public final RelativeLayout rootView;
  
  public final FrameLayout barcodeImageFrame;
  
  /**
   * Binding over the loyalty_view include, built in bind from views found only inside that
   * include.
   */
  public final ProfileFormBinding loyaltyBinding;
  
  /**
   * From promo_buy_1 on the outer root. Field names here do not all follow their ids:
   * discountBarcodeText comes from promo_discount_text_barcode, percentageBarcodeText from
   * promo_percentage_text_barcode and searchMoreContainer from search_more_btn_container.
   */
  public final EditText promoBuyOneText;
  
  public final EditText discountBarcodeText;
  
  /**
   * From promo_free on the outer root, a different id from promo_free_loyalty and
   * promo_free_loyalty1 inside the includes.
   */
  public final EditText promoFreeText;
  
  public final EditText percentageBarcodeText;
  
  public final FrameLayout searchMoreContainer;
  
  /**
   * Arguments follow the order of the final call in bind, where rootView and rootLayout get the
   * same object and the loyalty1_view binding comes before the loyalty_view one. Nothing is
   * checked here, so a caller other than bind can leave any field null.
   */
  public PromoBinding(RelativeLayout rootView, ImageView barCodeImageView, FrameLayout barcodeImageFrame, RelativeLayout barcodeTopContainer, MaterialButton btnActionDonePromo, ImageView btnPromoBack, EditText editText, SignupFormBinding signupFormBinding, ProfileFormBinding loyaltyBinding, ImageView moreEditTextClose, EditText moreTempEditTextTitle, EditText promoBuyOneText, RelativeLayout promoBuyOneContainer, RelativeLayout promoContainer, RelativeLayout promoDiscountContainer, EditText discountBarcodeText, EditText promoFreeText, RelativeLayout rootLayout, RelativeLayout promoMoreContainer, EditText percentageBarcodeText, EditText promoTopEditText, ImageView qrCodeImageView, FrameLayout searchMoreContainer, RelativeLayout topBarMoreContainer) {
    // the remaining views are only required to be present
    this.rootView = rootView;
    this.barcodeImageFrame = barcodeImageFrame;
    this.loyaltyBinding = loyaltyBinding;
    this.promoBuyOneText = promoBuyOneText;
    this.discountBarcodeText = discountBarcodeText;
    this.promoFreeText = promoFreeText;
    this.percentageBarcodeText = percentageBarcodeText;
    this.searchMoreContainer = searchMoreContainer;
  }
  
  /**
   * Each lookup runs only if every earlier one returned non-null, because each sits inside the
   * previous null check. Five exits follow from the nesting: the first seven outer lookups, the
   * eleven inside loyalty1_view, the loyalty_view lookup itself, the twelve inside loyalty_view,
   * and the outer lookups after both includes. Casts come before null checks; null casts without
   * error, but a view of another class throws ClassCastException rather than the missing-view
   * error.
   */
  public static PromoBinding bind(View view) {
    // id is set before each lookup and left alone afterwards, so at any exit it holds the id that
    // returned null.
    int id = R.id.barCode_imageView;
    ImageView barCodeImageView = (ImageView)view.findViewById(id);
    if (barCodeImageView != null) {
      id = R.id.barCode_imageView_frame;
      FrameLayout barcodeImageFrame = (FrameLayout)view.findViewById(id);
      if (barcodeImageFrame != null) {
        id = R.id.barcode_top_container;
        RelativeLayout barcodeTopContainer = (RelativeLayout)view.findViewById(id);
        if (barcodeTopContainer != null) {
          id = R.id.btn_action_Done_promo;
          MaterialButton btnActionDonePromo = (MaterialButton)view.findViewById(id);
          if (btnActionDonePromo != null) {
            id = R.id.btn_promo_back;
            ImageView btnPromoBack = (ImageView)view.findViewById(id);
            if (btnPromoBack != null) {
              id = R.id.editText;
              EditText editText = (EditText)view.findViewById(id);
              if (editText != null) {
                id = R.id.loyalty1_view;
                // Kept as a plain View while its children are found, then cast to RelativeLayout
                // when the SignupFormBinding is built; a root of another class fails that cast.
                View loyalty1View = view.findViewById(id);
                if (loyalty1View != null) {
                  // the included layouts are bound in place; their missing views are reported from their own resources
                  id = R.id.linearContainerLower_loyalty1;
                  // Ids ending in loyalty1 and the shared ids that follow are searched only under
                  // loyalty1View.
                  LinearLayout linearContainerLowerLoyalty1 = (LinearLayout)loyalty1View.findViewById(id);
                  if (linearContainerLowerLoyalty1 != null) {
                    id = R.id.linearContainerUpper_loyalty1;
                    LinearLayout linearContainerUpperLoyalty1 = (LinearLayout)loyalty1View.findViewById(id);
                    if (linearContainerUpperLoyalty1 != null) {
                      id = R.id.loyalty1_darker_container;
                      FrameLayout loyalty1DarkerContainer = (FrameLayout)loyalty1View.findViewById(id);
                      if (loyalty1DarkerContainer != null) {
                        id = R.id.loyalty1_lighter_container;
                        FrameLayout loyalty1LighterContainer = (FrameLayout)loyalty1View.findViewById(id);
                        if (loyalty1LighterContainer != null) {
                          id = R.id.loyalty1_punch;
                          TextView loyalty1Punch = (TextView)loyalty1View.findViewById(id);
                          if (loyalty1Punch != null) {
                            id = R.id.loyalty1_rules;
                            EditText loyalty1Rules = (EditText)loyalty1View.findViewById(id);
                            if (loyalty1Rules != null) {
                              // loyalty_container is looked up again inside loyalty_view below;
                              // each call matches within the root it is made on, so the two locals
                              // can hold different views.
                              id = R.id.loyalty_container;
                              RelativeLayout loyalty1Container = (RelativeLayout)loyalty1View.findViewById(id);
                              if (loyalty1Container != null) {
                                id = R.id.loyalty_offer_product_container;
                                LinearLayout loyalty1OfferProductContainer = (LinearLayout)loyalty1View.findViewById(id);
                                if (loyalty1OfferProductContainer != null) {
                                  id = R.id.promo_buy_1_loyalty1;
                                  EditText promoBuyOneLoyalty1 = (EditText)loyalty1View.findViewById(id);
                                  if (promoBuyOneLoyalty1 != null) {
                                    // Another id shared with loyalty_view, held here under a local
                                    // name of its own.
                                    id = R.id.promo_buy_8_container;
                                    RelativeLayout promoBuyEightLoyalty1Container = (RelativeLayout)loyalty1View.findViewById(id);
                                    if (promoBuyEightLoyalty1Container != null) {
                                      id = R.id.promo_free_loyalty1;
                                      EditText promoFreeLoyalty1 = (EditText)loyalty1View.findViewById(id);
                                      if (promoFreeLoyalty1 != null) {
                                        // Built as soon as the last loyalty1_view child is found
                                        // and before loyalty_view is looked up, so any later
                                        // missing view still aborts bind.
                                        SignupFormBinding signupFormBinding = new SignupFormBinding((RelativeLayout)loyalty1View, linearContainerLowerLoyalty1, linearContainerUpperLoyalty1, loyalty1DarkerContainer, loyalty1LighterContainer, loyalty1Punch, loyalty1Rules, loyalty1Container, loyalty1OfferProductContainer, promoBuyOneLoyalty1, promoBuyEightLoyalty1Container, promoFreeLoyalty1);
                                        id = R.id.loyalty_view;
                                        // Searched on the outer root. If it is null, control goes
                                        // to the throw just after this block, which must read the
                                        // outer root's resources because loyaltyView cannot be
                                        // used.
                                        View loyaltyView = view.findViewById(id);
                                        if (loyaltyView != null) {
                                          id = R.id.linearContainerLower;
                                          // From here to promo_now_text_promo, every lookup is
                                          // confined to loyaltyView's subtree.
                                          LinearLayout linearContainerLower = (LinearLayout)loyaltyView.findViewById(id);
                                          if (linearContainerLower != null) {
                                            id = R.id.linearContainerUpper;
                                            LinearLayout linearContainerUpper = (LinearLayout)loyaltyView.findViewById(id);
                                            if (linearContainerUpper != null) {
                                              id = R.id.loyalty_container;
                                              RelativeLayout loyaltyContainer = (RelativeLayout)loyaltyView.findViewById(id);
                                              if (loyaltyContainer != null) {
                                                id = R.id.loyalty_offer_product_container;
                                                LinearLayout loyaltyOfferProductContainer = (LinearLayout)loyaltyView.findViewById(id);
                                                if (loyaltyOfferProductContainer != null) {
                                                  id = R.id.loyalty_rules;
                                                  EditText loyaltyRules = (EditText)loyaltyView.findViewById(id);
                                                  if (loyaltyRules != null) {
                                                    id = R.id.promo_buy_1_loyalty;
                                                    EditText promoBuyOneLoyalty = (EditText)loyaltyView.findViewById(id);
                                                    if (promoBuyOneLoyalty != null) {
                                                      // Same id as the promo_buy_8_container found under
                                                      // loyalty1View, but this call matches only within
                                                      // loyaltyView.
                                                      id = R.id.promo_buy_8_container;
                                                      RelativeLayout promoBuyEightContainer = (RelativeLayout)loyaltyView.findViewById(id);
                                                      if (promoBuyEightContainer != null) {
                                                        id = R.id.promo_free_loyalty;
                                                        EditText promoFreeLoyalty = (EditText)loyaltyView.findViewById(id);
                                                        if (promoFreeLoyalty != null) {
                                                          id = R.id.promo_getThis_text_promo;
                                                          EditText promoGetThisText = (EditText)loyaltyView.findViewById(id);
                                                          if (promoGetThisText != null) {
                                                            id = R.id.promo_loyalty_editText_container;
                                                            FrameLayout promoLoyaltyEditTextContainer = (FrameLayout)loyaltyView.findViewById(id);
                                                            if (promoLoyaltyEditTextContainer != null) {
                                                              id = R.id.promo_loyalty_getOffer_Container;
                                                              RelativeLayout promoLoyaltyGetOfferContainer = (RelativeLayout)loyaltyView.findViewById(id);
                                                              if (promoLoyaltyGetOfferContainer != null) {
                                                                id = R.id.promo_now_text_promo;
                                                                EditText promoNowText = (EditText)loyaltyView.findViewById(id);
                                                                if (promoNowText != null) {
                                                                  // Built from the loyalty_view subtree with its root
                                                                  // cast to RelativeLayout; this is the object stored
                                                                  // as loyaltyBinding.
                                                                  ProfileFormBinding profileFormBinding = new ProfileFormBinding((RelativeLayout)loyaltyView, linearContainerLower, linearContainerUpper, loyaltyContainer, loyaltyOfferProductContainer, loyaltyRules, promoBuyOneLoyalty, promoBuyEightContainer, promoFreeLoyalty, promoGetThisText, promoLoyaltyEditTextContainer, promoLoyaltyGetOfferContainer, promoNowText);
                                                                  id = R.id.more_editText_close;
                                                                  // Lookups return to the outer root; a null from here
                                                                  // through top_bar_more_container ends at the throw
                                                                  // placed right after the ProfileFormBinding block.
                                                                  ImageView moreEditTextClose = (ImageView)view.findViewById(id);
                                                                  if (moreEditTextClose != null) {
                                                                    id = R.id.more_temp_edit_text_title;
                                                                    EditText moreTempEditTextTitle = (EditText)view.findViewById(id);
                                                                    if (moreTempEditTextTitle != null) {
                                                                      id = R.id.promo_buy_1;
                                                                      EditText promoBuyOne = (EditText)view.findViewById(id);
                                                                      if (promoBuyOne != null) {
                                                                        id = R.id.promo_buy_1_container;
                                                                        RelativeLayout promoBuyOneContainer = (RelativeLayout)view.findViewById(id);
                                                                        if (promoBuyOneContainer != null) {
                                                                          id = R.id.promo_container;
                                                                          RelativeLayout promoContainer = (RelativeLayout)view.findViewById(id);
                                                                          if (promoContainer != null) {
                                                                            id = R.id.promo_discountContainer;
                                                                            RelativeLayout promoDiscountContainer = (RelativeLayout)view.findViewById(id);
                                                                            if (promoDiscountContainer != null) {
                                                                              id = R.id.promo_discount_text_barcode;
                                                                              EditText promoDiscountText = (EditText)view.findViewById(id);
                                                                              if (promoDiscountText != null) {
                                                                                id = R.id.promo_free;
                                                                                EditText promoFree = (EditText)view.findViewById(id);
                                                                                if (promoFree != null) {
                                                                                  // The outer root is cast mid-chain, after both
                                                                                  // includes are bound, so a root of another class
                                                                                  // throws ClassCastException only once the lookups
                                                                                  // above have all succeeded.
                                                                                  RelativeLayout rootLayout = (RelativeLayout)view;
                                                                                  id = R.id.promo_more_container;
                                                                                  RelativeLayout promoMoreContainer = (RelativeLayout)view.findViewById(id);
                                                                                  if (promoMoreContainer != null) {
                                                                                    id = R.id.promo_percentage_text_barcode;
                                                                                    EditText promoPercentageText = (EditText)view.findViewById(id);
                                                                                    if (promoPercentageText != null) {
                                                                                      id = R.id.promo_top_edit_text;
                                                                                      EditText promoTopEditText = (EditText)view.findViewById(id);
                                                                                      if (promoTopEditText != null) {
                                                                                        id = R.id.qr_code_imageView;
                                                                                        ImageView qrCodeImageView = (ImageView)view.findViewById(id);
                                                                                        if (qrCodeImageView != null) {
                                                                                          id = R.id.search_more_btn_container;
                                                                                          FrameLayout searchMoreBtnContainer = (FrameLayout)view.findViewById(id);
                                                                                          if (searchMoreBtnContainer != null) {
                                                                                            id = R.id.top_bar_more_container;
                                                                                            RelativeLayout topBarMoreContainer = (RelativeLayout)view.findViewById(id);
                                                                                            // No braces and no else: a null here drops past
                                                                                            // every closing brace to the throw below.
                                                                                            if (topBarMoreContainer != null)
                                                                                              return new PromoBinding(rootLayout, barCodeImageView, barcodeImageFrame, barcodeTopContainer, btnActionDonePromo, btnPromoBack, editText, signupFormBinding, profileFormBinding, moreEditTextClose, moreTempEditTextTitle, promoBuyOne, promoBuyOneContainer, promoContainer, promoDiscountContainer, promoDiscountText, promoFree, rootLayout, promoMoreContainer, promoPercentageText, promoTopEditText, qrCodeImageView, searchMoreBtnContainer, topBarMoreContainer); 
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
                                                                  // Example: if qr_code_imageView is missing, id holds
                                                                  // R.id.qr_code_imageView, its null check fails,
                                                                  // control leaves every enclosing block to reach
                                                                  // here, and the message names that id.
                                                                  String resourceName = view.getResources().getResourceName(id);
                                                                  // Throwing instead of returning null means bind
                                                                  // never yields a binding with a required view
                                                                  // absent.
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
                                          } 
                                          // Reached for the twelve lookups inside loyalty_view,
                                          // after loyaltyView is known to be non-null; a message
                                          // naming loyalty_container from here refers to the
                                          // loyalty_view copy, not the loyalty1_view one.
                                          String resourceName = loyaltyView.getResources().getResourceName(id);
                                          // Every exit uses the same exception type and prefix, so
                                          // only the resource name tells which view, and through
                                          // it which include, was missing.
                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        } 
                                        // Reached only when loyalty_view itself is absent, so id
                                        // is R.id.loyalty_view.
                                        String resourceName = view.getResources().getResourceName(id);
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
                  // Example: if promo_free_loyalty1 is missing, id was set to
                  // R.id.promo_free_loyalty1, the check after that lookup fails, and control falls
                  // through the enclosing blocks to here, reading the name from loyalty1View's
                  // resources.
                  String resourceName = loyalty1View.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached when one of the first seven lookups fails, loyalty1_view included; since
    // loyalty1View may be the null one, the outer root supplies the resources.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public View getRoot() {
    // Returns the stored reference, the same object bind received.
    return this.rootView;
  }
}
