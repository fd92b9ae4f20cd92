/*
 * Builds and styles a promotion editor screen whose layout depends on the promo type, numbered by
 * enum position plus one. The factory sets context, data, read-only flag and callbacks before the
 * system calls onCreateView. That method reads the screen metrics and the manifest accent color,
 * prefills fields from the shared link map when editable, then shows or hides the barcode, QR and
 * loyalty sections for types 1 to 6. The top edit text reports focus changes back to this
 * fragment, which swaps placeholder text and refreshes the code preview, while loyalty types draw
 * eight circles in two rows through createViewUpper, sized from the stored screen width.
 */
package app.promo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.action.TemplateViewCallbacks
import app.alert.sheet.ThemeColors
import app.alert.sheet.ViewCapture
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.PromoBinding
import app.ui.view.CircleCrossView
import com.google.android.material.button.MaterialButton

/**
 * Implements OnFocusChangeListener itself so onCreateView can register the fragment on the top
 * edit text; onFocusChange depends on that and casts the view it receives to EditText.
 */
class PromoFragment : Fragment(), View.OnFocusChangeListener {
    /**
     * Assigned in onCreateView from the inflated layout; because it is lateinit, reading it before
     * then throws, and onCreateView returns its root view.
     */
    lateinit var _binding: PromoBinding

    /**
     * Set only by create; onCreateView and createViewUpper dereference it with !!, so a fragment
     * built any other way fails when its view is made.
     */
    @JvmField var hostContext: Context? = null

    @JvmField var creation: TemplateViewCallbacks? = null
    /**
     * When true the edit chrome is made transparent and nothing is prefilled; when false the done
     * and back buttons are shown, fields are filled from the link map, and onResume animates the
     * buttons.
     */
    private var readOnly: Boolean = false

    /**
     * Its promoType chooses every layout branch; if it or promoType is null, the when expressions
     * match none of the numbered cases.
     */
    @JvmField var params: PromoData? = null
    /**
     * Copy of the parsed manifest color kept for the later branches and blends; it stays 0 until
     * onCreateView runs.
     */
    private var accentColor: Int = 0
    /**
     * Pixel width of the display captured in onCreateView; createViewUpper sizes circles from it,
     * so it has to be read before the loyalty loops run.
     */
    private var screenWidth = 0
    /**
     * Reused buffer that getMetrics fills in place rather than returning a new object.
     */
    private var displayMetrics = DisplayMetrics()

    companion object FACTORY {
        // Sets the fields directly on the new instance rather than through arguments, so
        // everything here has to be supplied before the fragment's view is created.
        fun create(
            context: Context,
            params: PromoData,
            readOnly: Boolean,
            fragmentCreation : TemplateViewCallbacks
        ): PromoFragment {
            return PromoFragment().apply {
                this.hostContext = context
                this.readOnly = readOnly
                this.params = params
                this.creation = fragmentCreation
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the container only supplies layout params and the fragment
        // manager attaches the view later.
        val view = inflater.inflate(R.layout.fragment_promo_, container, false)
        _binding = PromoBinding.bind(view)

        val mRootView = _binding.rootView

        // Fills displayMetrics with the current display size before any width is derived from it.
        requireActivity().windowManager.apply {
            defaultDisplay.getMetrics(displayMetrics)
        }
        val height = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so view
        // creation needs the manifest to hold a color string such as #RRGGBB.
        val accent = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        accentColor = accent
// Editable mode: accent top bar, barcode image tinted black, and visible done and back buttons.
if (!readOnly){
        mRootView.findViewById<RelativeLayout>(R.id.top_bar_more_container)
            .setBackgroundColor(accent)
    DrawableCompat.setTint(mRootView.findViewById<ImageView>(R.id.barCode_imageView).drawable,
        ContextCompat.getColor(hostContext!!, R.color.black))

        mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo).visibility = View.VISIBLE
        // promo types are matched by their position, starting at 1
        when(params?.promoType?.ordinal?.plus(1)){
            // Types 1 to 4 start with the done button dimmed to 0.6; types 5 and 6, or a missing
            // type, stay fully opaque.
            1,2,3,4-> mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo).alpha = 0.6f
            else-> mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo).alpha = 1.0f
        }

        mRootView.findViewById<ImageView>(R.id.btn_promo_back).visibility = View.VISIBLE
        mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo)
            .setTextColor(accent)

    mRootView.findViewById<RelativeLayout>(R.id.top_bar_more_container)
        .setBackgroundColor(accent)

    // Prefills only when the shared link and its value exist and the value's map has entries;
    // otherwise the fields keep their layout defaults.
    ManifestController.shared.link?.value?.apply {

        if (this.map.isNotEmpty()){
            // Barcode types take the code and QR types take the url. Either one undims the done
            // button and is stored as placeHolder, which the top edit text shows further down, so
            // this has to run before that setText.
            when (params?.promoType?.ordinal?.plus(1)) {
                1, 2 -> {
                    mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo).alpha = 1.0f
                    // The preview field shows the code spaced by formatCode; for example,
                    // 012345678901 becomes 0   12345   67890  1.
                    mRootView.findViewById<EditText>(R.id.editText)
                        .setText(formatCode("${this.map["code"]}"))
                    params?.placeHolder = "${this.map["code"]}"
                }
                3,4 -> {
                    mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo).alpha = 1.0f
                    params?.placeHolder = "${this.map["url"]}"
                }
            }

            // Types 1 and 4 fill the buy and free fields, types 2 and 3 the discount fields, and
            // types 5 and 6 the fields inside the loyalty view, including its rules.
            when (params?.promoType?.ordinal?.plus(1)) {
                1, 4 -> {
                    mRootView.findViewById<EditText>(R.id.promo_buy_1)
                        .setText("${this.map["offer"]}")
                    mRootView.findViewById<EditText>(R.id.promo_free)
                        .setText("${this.map["offertitle"]}")
                }

                2,3 -> {
                    mRootView.findViewById<EditText>(R.id.promo_percentage_text_barcode)
                        .setText("${this.map["discount"]}")
                    mRootView.findViewById<EditText>(R.id.promo_discount_text_barcode)
                        .setText("${this.map["discounttitle"]}")
                }

                5 -> {
                    mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<EditText>(R.id.promo_getThis_text_promo)
                        .setText("${this.map["offer"]}")
                    mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<EditText>(R.id.promo_now_text_promo)
                        .setText("${this.map["offerperiod"]}")
                    mRootView.findViewById<View>(R.id.loyalty_view).findViewById<EditText>(R.id.loyalty_rules)
                        .setText("${this.map["rules"]}")
                }

                6 -> {
                    mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<EditText>(R.id.promo_buy_1_loyalty)
                        .setText("${this.map["offer"]}")
                    mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<EditText>(R.id.promo_free_loyalty)
                        .setText("${this.map["offertitle"]}")
                    mRootView.findViewById<View>(R.id.loyalty_view).findViewById<EditText>(R.id.loyalty_rules)
                        .setText("${this.map["rules"]}")
                }
            }
        }

    }


    }else{
        // Read-only mode hides the done label and the top bar by making them transparent rather
        // than removing them, so the layout keeps its size.
        mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo)
            .setTextColor(Color.TRANSPARENT)

        mRootView.findViewById<RelativeLayout>(R.id.top_bar_more_container)
            .setBackgroundColor(Color.TRANSPARENT)

        mRootView.findViewById<RelativeLayout>(R.id.top_bar_more_container)
            .setBackgroundColor(Color.TRANSPARENT)
    }


        // Title and placeholder are applied in both modes, after any prefill above has updated
        // placeHolder.
        mRootView.findViewById<EditText>(R.id.more_temp_edit_text_title)
            .setText(params?.title)

        // Shown for every type here; types 5 and 6 hide it again in the branch below, so this has
        // to come first.
        mRootView.findViewById<FrameLayout>(R.id.search_more_btn_container).visibility =
            View.VISIBLE

        mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
            .setText(params?.placeHolder)

        // Accent colors are applied to the offer fields even when the current type hides their
        // container.
        mRootView.findViewById<EditText>(R.id.promo_free).setTextColor(accent)
        mRootView.findViewById<EditText>(R.id.promo_free).setHintTextColor(accent)


        mRootView.findViewById<EditText>(R.id.promo_percentage_text_barcode)
            .setTextColor(accent)
        mRootView.findViewById<EditText>(R.id.promo_percentage_text_barcode)
            .setHintTextColor(accent)

        mRootView.findViewById<EditText>(R.id.promo_discount_text_barcode)
            .setTextColor(accent)
        mRootView.findViewById<EditText>(R.id.promo_discount_text_barcode)
            .setHintTextColor(accent)
        // The buy field uses the accent blended with factor 0.5 for both its text and its hint.
        mRootView.findViewById<EditText>(R.id.promo_buy_1).setHintTextColor(ThemeColors.blendRGBColors(accentColor,0.5f))
        mRootView.findViewById<EditText>(R.id.promo_buy_1).setTextColor(ThemeColors.blendRGBColors(accentColor,0.5f))


        // Tapping the main area hands the root view and the fragment to FocusClearListener.
        mRootView.findViewById<RelativeLayout>(R.id.promo_main)
            .setOnClickListener(
                FocusClearListener(
                    mRootView,
                    this@PromoFragment
                )
            )

        // Per-type layout: 1 is barcode with buy/free, 2 barcode with discount, 3 QR with
        // discount, 4 QR with buy/free, and 5 and 6 are loyalty cards.
        when (params?.promoType?.ordinal?.plus(1)) {
            1 -> {

                mRootView.findViewById<RelativeLayout>(R.id.promo_buy_1_container).visibility =
                    View.VISIBLE

                mRootView.findViewById<RelativeLayout>(R.id.promo_discountContainer).visibility =
                    View.GONE

                // The top field takes phone-style input limited to 12 characters, the same length
                // as the sample code that onFocusChange puts in the preview.
                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .setRawInputType(InputType.TYPE_CLASS_PHONE)
                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                // Barcode watchers also receive the fragment, unlike the QR watchers below, which
                // get only the root view.
                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .addTextChangedListener(
                        Barcode1CodeWatcher(
                            mRootView,
                            this@PromoFragment
                        )
                    )
            }

            2 -> {
                mRootView.findViewById<RelativeLayout>(R.id.promo_buy_1_container).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_discountContainer).visibility =
                    View.VISIBLE

                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .setRawInputType(InputType.TYPE_CLASS_PHONE)
                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                mRootView.findViewById<EditText>(R.id.promo_top_edit_text)
                    .addTextChangedListener(
                        Barcode2CodeWatcher(
                            mRootView,
                            this@PromoFragment
                        )
                    )

            }

            3 -> {
                mRootView.findViewById<FrameLayout>(R.id.barCode_imageView_frame).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_discountContainer).visibility =
                    View.VISIBLE

                mRootView.findViewById<RelativeLayout>(R.id.promo_buy_1_container).visibility =
                    View.GONE

                mRootView.findViewById<ImageView>(R.id.qr_code_imageView).visibility = View.VISIBLE

                // Passing 0 as the subject clears CENTER_IN_PARENT, so the QR image can be
                // centered horizontally and pinned to the top instead.
                val layoutParams = mRootView.findViewById<ImageView>(R.id.qr_code_imageView).layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,0)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                // Type 3 takes its top margin from a dimension resource, while type 4 computes its
                // margins from density.
                layoutParams.topMargin = resources.getDimension(R.dimen._10sdp).toInt()
                mRootView.findViewById<ImageView>(R.id.qr_code_imageView).layoutParams = layoutParams

                val layoutParamsSub = mRootView.findViewById<RelativeLayout>(R.id.promo_container).layoutParams as RelativeLayout.LayoutParams
                // Places the promo content below the QR image; the rule refers to the image's ID
                // inside the same RelativeLayout.
                layoutParamsSub.addRule(RelativeLayout.BELOW, R.id.qr_code_imageView)
                mRootView.findViewById<RelativeLayout>(R.id.promo_container).layoutParams = layoutParamsSub

                mRootView.findViewById<EditText>(R.id.promo_top_edit_text).addTextChangedListener(
                    QrCode1UrlWatcher(
                        mRootView
                    )
                )
            }

            4 -> {

                mRootView.findViewById<FrameLayout>(R.id.barCode_imageView_frame).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_discountContainer).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_buy_1_container).visibility =
                    View.VISIBLE

                mRootView.findViewById<ImageView>(R.id.qr_code_imageView).visibility =
                    View.VISIBLE

                val layoutParams =
                    mRootView.findViewById<ImageView>(R.id.qr_code_imageView).layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                // Converts dp to px by hand: at densityDpi 480 the factor is 480 / 160 = 3, so 50
                // dp gives 150 px here and 30 dp gives 90 px below.
                layoutParams.topMargin =
                    ((hostContext!!.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 50).toInt()
                mRootView.findViewById<ImageView>(R.id.qr_code_imageView).layoutParams =
                    layoutParams

                val layoutParamsSub =
                    mRootView.findViewById<RelativeLayout>(R.id.promo_container).layoutParams as RelativeLayout.LayoutParams
                layoutParamsSub.addRule(RelativeLayout.BELOW, R.id.qr_code_imageView)
                layoutParamsSub.topMargin =
                    ((hostContext!!.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 30).toInt()
                mRootView.findViewById<RelativeLayout>(R.id.promo_container).layoutParams =
                    layoutParamsSub

                mRootView.findViewById<EditText>(R.id.promo_top_edit_text).addTextChangedListener(
                    QrCode2UrlWatcher(
                        mRootView
                    )
                )
            }
            5 -> {
                // Loyalty types drop the search button, the more container and the barcode frame,
                // then show the loyalty view with its offer section.
                mRootView.findViewById<FrameLayout>(R.id.search_more_btn_container).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_more_container).visibility =
                    View.GONE

                mRootView.findViewById<FrameLayout>(R.id.barCode_imageView_frame).visibility =
                    View.GONE

                mRootView.findViewById<View>(R.id.loyalty_view).visibility =
                    View.VISIBLE

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<RelativeLayout>(R.id.promo_loyalty_getOffer_Container).visibility = View.VISIBLE

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_getThis_text_promo)
                    .setTextColor(accentColor)

                // The period text uses the accent blended at 0.80, while its hint keeps the full
                // accent.
                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_now_text_promo)
                    .setTextColor(ThemeColors.blendRGBColors(accentColor, 0.80f))

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_getThis_text_promo)
                    .setHintTextColor(accentColor)

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_now_text_promo)
                    .setHintTextColor(accentColor)

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<FrameLayout>(R.id.promo_loyalty_editText_container)
                    .setBackgroundColor(ThemeColors.blendRGBColors(accentColor,0.15f))

                // Adds four circles to the upper row for i = 1..4 and four to the lower row for i
                // = 5..8; the container is looked up again on each pass but is the same view.
                for (i in 1..4){
                    val imageViewLayout = mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<LinearLayout>(R.id.linearContainerUpper)

                    createViewUpper(i.toString(),true, withoutCross = false,imageViewLayout)
                }

                for (i in 5..8){
                    val imageViewLayout = mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<LinearLayout>(R.id.linearContainerLower)
                    createViewUpper(i.toString(),false, withoutCross = false,imageViewLayout)
                }
            }
            6 -> {
                mRootView.findViewById<FrameLayout>(R.id.search_more_btn_container).visibility =
                    View.GONE

                mRootView.findViewById<RelativeLayout>(R.id.promo_more_container).visibility =
                    View.GONE

                mRootView.findViewById<FrameLayout>(R.id.barCode_imageView_frame).visibility =
                    View.GONE

                mRootView.findViewById<View>(R.id.loyalty_view).visibility =
                    View.VISIBLE

                // Type 6 shows the buy-eight section instead of type 5's get-offer section; the
                // rest mirrors type 5, except that the buy field uses a 0.5 blend.
                mRootView.findViewById<View>(R.id.loyalty_view).findViewById<RelativeLayout>(R.id.promo_buy_8_container)
                    .visibility = View.VISIBLE
                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_buy_1_loyalty)
                    .setTextColor(ThemeColors.blendRGBColors(accentColor,0.5f))

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_free_loyalty)
                    .setTextColor(accentColor)

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_buy_1_loyalty)
                    .setHintTextColor(ThemeColors.blendRGBColors(accentColor,0.5f))

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<EditText>(R.id.promo_free_loyalty)
                    .setHintTextColor(accentColor)

                mRootView.findViewById<View>(R.id.loyalty_view)
                    .findViewById<FrameLayout>(R.id.promo_loyalty_editText_container)
                    .setBackgroundColor(ThemeColors.blendRGBColors(accentColor,0.15f))

                for (i in 1..4){
                    val imageViewLayout = mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<LinearLayout>(R.id.linearContainerUpper)

                    createViewUpper(i.toString(),true, withoutCross = false,imageViewLayout)
                }

                for (i in 5..8){
                    val imageViewLayout = mRootView.findViewById<View>(R.id.loyalty_view)
                        .findViewById<LinearLayout>(R.id.linearContainerLower)
                    createViewUpper(i.toString(),false, withoutCross = false,imageViewLayout)
                }
            }
        }


// The clear, submit, back and layout listeners all receive the same root view; the submit, back
// and layout listeners also get the fragment.
mRootView.findViewById<ImageView>(R.id.more_editText_close).setOnClickListener(
    ClearTextListener(
        mRootView
    )
)

        mRootView.findViewById<MaterialButton>(R.id.btn_action_Done_promo)
            .setOnClickListener(
                PromoSubmitListener(
                    mRootView,
                    this@PromoFragment
                )
            )

mRootView.findViewById<ImageView>(R.id.btn_promo_back).setOnClickListener(
    PromoBackListener(
        mRootView,
        this@PromoFragment
    )
)

        // Registered on the view tree observer, so it is invoked on every global layout pass, not
        // just once.
        mRootView.viewTreeObserver.addOnGlobalLayoutListener(
            PromoLayoutListener(
                mRootView,
                this@PromoFragment
            )
        )

        // Routes focus changes of the top field to onFocusChange below.
        mRootView.findViewById<EditText>(R.id.promo_top_edit_text).onFocusChangeListener = this

        return _binding.rootView
    }

    /**
     * Creates one CircleCrossView sized from the screen width and appends it to the given row; the
     * text only decides which size branch applies. At a width of 1080 px and densityDpi 480, the
     * usable width is 1080 - 120 = 960. Non-empty text gives a 960 × 0.215 ≈ 206 px circle with
     * text size 0.14 × 206.4 ≈ 28.9 and a left margin of 28 px. Empty text gives 960 / 5.5 ≈ 174
     * px with text size 0.092 times that, about 16.
     */
    fun createViewUpper(
        text: String,
        filled : Boolean,
        withoutCross: Boolean,
        layout:LinearLayout,
    ){
        // screen width without 40dp of side space
        val width = screenWidth.toFloat() - hostContext!!.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 40
        val mLayout = CircleCrossView(hostContext!!)
        // Line drawing is turned off when withoutCross is false; when it is true, setDrawLines is
        // not called and the view keeps its default.
        if (!withoutCross)
            mLayout.setDrawLines(false)
        val circleSize: Double
        val textScale: Double
        if (TextUtils.isEmpty(text)){
            mLayout.setFill(false)
            mLayout.setSolidColor(ManifestController.shared.manifest?.hex_color_schema)
            circleSize = width / 5.5
            textScale = 0.092
        }else{
            mLayout.setSolidColor(ManifestController.shared.manifest?.hex_color_schema)
            circleSize = width * 0.215
            textScale = 0.14
        }
        val textSize = textScale * circleSize
        mLayout.apply {
            setTextSize(textSize.toFloat())
            setTextColor(Color.WHITE)
            id = "5".toInt()
            // Square params make the view circleSize pixels wide and tall, truncated to whole
            // pixels.
            val circleParams = LinearLayout.LayoutParams(circleSize.toInt(), circleSize.toInt())
                    .apply {
                        leftMargin = textSize.toInt()
                    }
            gravity = Gravity.CENTER
            this.layoutParams = circleParams
            setStrokeColor("#fdfdfd")
        }

        // Circles are added to the row in call order.
        layout.addView(mLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks v.hasFocus() rather than the hasFocus argument; both gaining and losing focus fall
     * through to the type switch.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v as EditText
        val inputText = v.text.toString()

        // Asks for the soft keyboard each time the field gains focus.
        if (v.hasFocus()){
            val inputMethodManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }

        when(params?.promoType?.ordinal?.plus(1)){
            1,2->{
                // For barcode types, the hint text left in the field is cleared on focus. When the
                // field is left empty, the hint returns and the preview resets to formatCode of
                // the 12-digit sample, which is 0   12345   67890  1.
                if (v.hasFocus() && inputText == getString(R.string.enter_bar_code)){
                    v.setText("")
                }else if (TextUtils.isEmpty(inputText)){
                    v.hint = getString(R.string.enter_bar_code)
                    requireView().findViewById<EditText>(R.id.editText)
                        .setText(formatCode("012345678901"))
                }
            }
            3,4->{
                // For QR types, the placeholder is replaced by a starting text with the cursor
                // moved to its end; an empty field gets the placeholder back as real text, not as
                // a hint.
                if (v.hasFocus() && inputText == getString(R.string.enter_qr_code_url)){
                    v.setText(getString(R.string.paypal_hint_text))
                    v.setSelection(v.text.length)
                }else if (TextUtils.isEmpty(inputText)){
                    v.setText(getString(R.string.enter_qr_code_url))
                }
            }
        }
    }

    /**
     * In editable mode only, scales the done and back buttons to full size with a duration of 200
     * each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        if (!readOnly){
            ViewCapture.startScaleAnimation(
                requireView().findViewById<MaterialButton>(R.id.btn_action_Done_promo),
                targetScale = 1.0f, duration = 200)
            ViewCapture.startScaleAnimation(
                requireView().findViewById<ImageView>(R.id.btn_promo_back),
                1.0f, duration = 200)
        }



    }

    /**
     * Inserts three spaces before index 1, three before index 6 and two before index 11, grouping
     * the digits 1, 5, 5 and the rest. For example, 012345678901 gives 0, three spaces, 12345,
     * three spaces, 67890, two spaces and 1. Shorter input gets fewer gaps, and empty input
     * returns an empty builder.
     */
    fun formatCode(text: CharSequence): CharSequence {
        val t = StringBuilder()
        for (i in 0 until text.length) {
            if (i == 1) {
                t.append("   ")
            }
            if (i == 6) {
                t.append("   ")
            }
            if (i == 11){
                t.append("  ")
            }
            t.append(text[i])
        }
        return t
    }
}
