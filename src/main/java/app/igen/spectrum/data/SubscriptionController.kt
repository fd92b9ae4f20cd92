/*
 * Shows a subscription fragment that animates in, lets the user pick one of three plan rows and
 * starts a Play Billing purchase for the picked plan. onViewCreated tags each row with a Product
 * from AppList, tints the views with the manifest's color and selects the yearly row. The three
 * row handlers keep selectedProduct and the row styling in step. Get Started queries the selected
 * product's SKU through BillingClientWrapper and launches the billing flow for the first result. A
 * reported purchase and the cancel button both end in dismiss, which animates out and removes the
 * fragment. newInstance sets the delegate from the host context.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.UserDataKt.getUserInfo
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.igen.spectrum.R
import app.igen.spectrum.databinding.SubscriptionControllerBinding
import app.igen.spectrum.modals.Product

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

class SubscriptionController : Fragment() {

  /**
   * Set in onCreateView, so any binding access before that throws.
   */
  private lateinit var _binding: SubscriptionControllerBinding
  private val binding get() = _binding
  private lateinit var billingClient: BillingClientWrapper
  /**
   * First assigned by the onYearlyClicked call at the end of onViewCreated.
   */
  private lateinit var selectedProduct: Product
  /**
   * Set by newInstance and read by AppStatusHandler to report purchase or cancel.
   */
  var delegate: SubscriptionControllerDelegate? = null
  /**
   * Every use goes through Color.parseColor, so a manifest value that is not a parsable color
   * string throws there.
   */
  private var mainColor = "#d7307e";

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SubscriptionControllerBinding.inflate(inflater, container, false)
    // The whole screen fades in over 300 ms while the alert slides in over 200 ms.
    val anim = AlphaAnimation(0.0f, 1.0f)
    anim.duration = 300
    binding.root.startAnimation(anim)
    // Y offset moves from one full own height to zero, so the alert slides up from below.
    val animation = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 1.0f,
      Animation.RELATIVE_TO_SELF, 0.0f
    )
    animation.duration = 200
    binding.alertContainer.startAnimation(animation)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    billingClient = BillingClientWrapper(requireContext())
    val  man = ManifestController.shared.manifest;
    // With no manifest the default color stays.
    if(man!== null) {
      mainColor = man.hex_color_schema
    }

    val skuIds = mutableListOf<String>()

    val app = AppList.sharedData.getApp()

    // When no app is loaded, no row gets a tag.
    if(app!==null) {
         for(p in app.products){
           skuIds.add(p.product_id)
         }
         // Each plan row carries its product, in the order the backend lists them.
         listOf(binding.yearlyContainer, binding.monthlyContainer, binding.regularContainer)
           .zip(app.products).forEach { (row, product) -> row.tag = product }
    }

    binding.yearlyContainer.setOnClickListener {
      onYearlyClicked(it)
    }
    binding.monthlyContainer.setOnClickListener {
      onMonthlyClicked(it)
    }
    binding.regularContainer.setOnClickListener {
      onRegularClicked(it)
    }
    binding.cancelAlert.setOnClickListener {
      onCancelClicked(it)
    }
    binding.getStarted.setOnClickListener {
      onGetStartedClicked(it)
    }
    viewsColor(binding.monthlyTextDiscount)
    viewsColor(binding.monthlyTextSubscription)
    viewsColor(binding.regularTextDiscount)
    viewsColor(binding.regularTextSubscription)
    viewsColor(binding.getStartedText)
    viewsColor(binding.policyBtn)
    viewsColor(binding.termsBtn)
    // The yearly row's check and text are not tinted here because onYearlyClicked restyles all
    // three rows right after.
    binding.monthlyCheckImage.setColorFilter(Color.parseColor(mainColor))
    binding.regularCheckImage.setColorFilter(Color.parseColor(mainColor))
    binding.yearlyContainer.background.setTint(Color.parseColor(mainColor))
    binding.monthlyContainer.background.setTint(Color.parseColor(mainColor))
    binding.regularContainer.background.setTint(Color.parseColor(mainColor))
    // The screen opens with the yearly plan selected.
    onYearlyClicked(binding.yearlyContainer)
  }

  private fun viewsColor(textView:TextView){
    textView.setTextColor(Color.parseColor(mainColor))
  }
  /**
   * Each row handler reads the Product from the clicked row's tag, styles that row as selected and
   * the other two as unselected; the three differ only in which row counts as clicked.
   */
  private fun onYearlyClicked(v: View) {
    selectedProduct = v.tag as Product
    selectedProduct(binding.yearlyTextDiscount, binding.yearlyTextSubscription, binding.yearlyCheckImage, binding.yearlyContainer)
    unSelectedProduct(binding.monthlyTextDiscount, binding.monthlyTextSubscription, binding.monthlyCheckImage, binding.monthlyContainer)
    unSelectedProduct(binding.regularTextDiscount, binding.regularTextSubscription, binding.regularCheckImage, binding.regularContainer)
  }

  private fun onMonthlyClicked(v: View) {
    selectedProduct = (v.tag )as Product
    selectedProduct(binding.monthlyTextDiscount, binding.monthlyTextSubscription, binding.monthlyCheckImage, binding.monthlyContainer)
    unSelectedProduct(binding.yearlyTextDiscount, binding.yearlyTextSubscription, binding.yearlyCheckImage, binding.yearlyContainer)
    unSelectedProduct(binding.regularTextDiscount, binding.regularTextSubscription, binding.regularCheckImage, binding.regularContainer)
  }

  private fun onRegularClicked(v: View) {
    selectedProduct = (v.tag)as Product
    selectedProduct(binding.regularTextDiscount, binding.regularTextSubscription, binding.regularCheckImage, binding.regularContainer)
    unSelectedProduct(binding.monthlyTextDiscount, binding.monthlyTextSubscription, binding.monthlyCheckImage, binding.monthlyContainer)
    unSelectedProduct(binding.yearlyTextDiscount, binding.yearlyTextSubscription, binding.yearlyCheckImage, binding.yearlyContainer)
  }

  private fun onCancelClicked(v: View) {
    this.dismiss()
  }

  private fun onGetStartedClicked(v: View) {

    var productId = selectedProduct.apple_product_id
    // The purchase flow starts for the chosen plan's store product.
    setupBillingClient(mutableListOf(selectedProduct.product_id))
  }

  /**
   * Selected style: white text and check icon over the filled round_bg tinted with mainColor.
   */
  private fun selectedProduct(title: TextView, value: TextView, check: ImageView, container: ConstraintLayout) {
    title.setTextColor(Color.WHITE)
    value.setTextColor(Color.WHITE)
    check.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_check))
    check.setColorFilter(Color.WHITE)
    container.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_bg))
    // The background was just replaced, so the tint is applied to the new drawable.
    container.background.setTint(Color.parseColor(mainColor))
  }

  /**
   * Unselected style: mainColor text and empty check over the bordered background.
   */
  private fun unSelectedProduct(title: TextView, value: TextView, check: ImageView, container: ConstraintLayout) {
    title.setTextColor(Color.parseColor(mainColor))
    value.setTextColor(Color.parseColor(mainColor))
    check.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_uncheck))
    check.setColorFilter(Color.parseColor(mainColor))
    container.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_bg_border))
    container.background.setTint(Color.parseColor(mainColor))
  }

  /**
   * The query runs asynchronously; its listener handles the result, the failure and later purchase
   * updates.
   */
  private fun setupBillingClient(skuIds: MutableList<String>) {

    billingClient.queryProducts(object : BillingClientWrapper.OnQueryProductsListener {
      override fun onSuccess(
        products: List<SkuDetails>
      ) {
       // The call completed successfully
        if (products.isEmpty()) {
          // An empty result shows a toast and starts no purchase.
          Toast.makeText(
            requireContext(),
            "Item not Found",
            Toast.LENGTH_SHORT
          ).show()
        } else {
          // Launch the purchase flow for the first returned SKU
          val res = products.get(0)
          // For example, with products ["a", "b"], only the "a" details are passed to the billing
          // flow.
          val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(res)
            .build()

          billingClient.let {
            it.getBillingClient().launchBillingFlow(requireActivity(), billingFlowParams)
          }
        }
      }

      // A failed query is only logged; the screen stays open.
      override fun onFailure(error: BillingClientWrapper.Error) {
        // Handle the error
        Log.d("Subscrition:", error.debugMessage)
      }

      // A null purchase list is ignored; otherwise the screen is dismissed whatever the result's
      // response code.
      override fun onPurchase(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (purchases == null) return

        this@SubscriptionController.dismiss()

        var userInfo = getUserInfo().credentials;

        var productId = selectedProduct.apple_product_id;

      }

    }, skuIds)

  }

  /**
   * The alert slides up by its own height in 200 ms while the screen fades out in 300 ms;
   * fillAfter keeps the final frame until removal.
   */
  fun dismiss() {
    val animation = 200L
    val anim = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, -1.0f
    )
    anim.duration = animation
    anim.fillAfter = true
    binding.alertContainer.startAnimation(anim)
    val duration = 300L
    val anim2 = AlphaAnimation(1.0f, 0.0f)
    anim2.duration = duration
    anim2.fillAfter = true
    binding.root.startAnimation(anim2)

    // The removal is queued on the main looper, so it runs once the current message is handled,
    // not when the animations end.
    Handler(Looper.getMainLooper()).post(Runnable {
      dismissFragment(
        this@SubscriptionController
      )
    })
  }

  /**
   * Uses the activity's supportFragmentManager, so the fragment must have been added there; commit
   * is applied asynchronously.
   */
  private fun dismissFragment(fragment: Fragment) {
    val transaction = requireActivity().supportFragmentManager.beginTransaction()
    transaction.remove(fragment)
    transaction.commit()
  }

  companion object {
    /**
     * The context is cast, so a host that does not implement SubscriptionControllerDelegate throws
     * ClassCastException here.
     */
    fun newInstance(context: Context): SubscriptionController {


      var currentClass = context as SubscriptionControllerDelegate

      var fragment = SubscriptionController()
      fragment.delegate = currentClass;
      return fragment
    }
  }
}
