/*
 * Builds the edit screen for one bar code or QR code entry, with the behaviour picked by
 * params.moreType. The factory create must set context, params, readOnly and creation before the
 * view is built, because onCreateView reads all of them. When not read-only, the screen takes its
 * colour from the shared manifest and may prefill params.placeHolder from the shared link's map,
 * which then fills the top input. The view and this fragment are handed to listener objects, while
 * onFocusChange swaps prompt text in and out of the input as focus moves.
 */
package app.igen.spectrum.more

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import app.alert.sheet.ViewCapture
import com.google.android.material.button.MaterialButton

/**
 * Handles:
 * 1. Bar code
 * 2. QR Code
 */
class BarCodeFragment : Fragment(), View.OnFocusChangeListener {

    /**
     * Set only through create; when true, color stays 0, the icons keep their layout tint, the
     * Done and back buttons keep their layout visibility, and onResume skips its animations.
     */
    private var readOnly = false // preview: no tint, no theme colour, no link data
    @JvmField var params: MoreData? = null
    /**
     * Must be non-null whenever readOnly is false, because both icon tint calls dereference it
     * with !!.
     */
    @JvmField var context: Context? = null
    /**
     * ARGB colour for the Done text and the top bar background; 0 is fully transparent.
     */
    private var color: Int = 0
    lateinit var creation: TemplateViewCallbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_barandqr, container, false)

        if (readOnly) {
            color = 0

        } else {
            // Tinting the drawables in place gives both code icons black, whatever colour the
            // drawables have in the layout.
            val d = view.findViewById<ImageView>(R.id.barCode_imageView).drawable
            DrawableCompat.setTint(d, ContextCompat.getColor(context!!, R.color.black))

            val d1 = view.findViewById<ImageView>(R.id.qr_code_imageView).drawable
            DrawableCompat.setTint(d1, ContextCompat.getColor(context!!, R.color.black))

            view.findViewById<MaterialButton>(R.id.btn_action_Done).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.btn_more_back).visibility = View.VISIBLE
            // Done starts dimmed at 0.6 and is raised to 1.0 only when link data below supplies a
            // value for the current type.
            view.findViewById<MaterialButton>(R.id.btn_action_Done).alpha = 0.6f
            // hex_color_schema must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // a malformed value makes parseColor throw.
            color =
                    Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)

            // Link data is used only when it exists and its map has entries; any moreType other
            // than BARCODE or QRCODE leaves the screen unchanged.
            ManifestController.shared.link?.value?.let {
                if (!it.map.isEmpty()) {
                    when (params?.moreType) {
                        MoreType.BARCODE -> {
                            view.findViewById<MaterialButton>(R.id.btn_action_Done).alpha = 1.0f
                            // The preview field shows the code spaced by formatCode, while
                            // placeHolder keeps the unspaced code for the top input.
                            view.findViewById<EditText>(R.id.editText)
                                    .setText(formatCode(it.map["code"].toString()))
                            params?.apply {
                                this.placeHolder = it.map["code"].toString()
                            }
                        }
                        MoreType.QRCODE -> {
                            view.findViewById<MaterialButton>(R.id.btn_action_Done).alpha = 1.0f
                            // A QR code only updates placeHolder, so the URL appears in the top
                            // input and not in the preview field.
                            params?.apply {
                                this.placeHolder = it.map["url"].toString()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        view.findViewById<MaterialButton>(R.id.btn_action_Done).setTextColor(color)

        view.findViewById<EditText>(R.id.more_temp_edit_text_title).setText(params?.title)

        view.findViewById<FrameLayout>(R.id.search_more_btn_container).visibility = View.VISIBLE
        // This must run after the link branch above, which may have overwritten placeHolder.
        view.findViewById<EditText>(R.id.more_top_edit_text).setText(params?.placeHolder)

        view.findViewById<RelativeLayout>(R.id.more_main).setOnClickListener(ClearFocusClickListener(
                view))

        view.findViewById<RelativeLayout>(R.id.top_bar_more_container).setBackgroundColor(color)

        when (params?.moreType) {
            MoreType.BARCODE -> {
                view.findViewById<ImageView>(R.id.qr_code_imageView).visibility = View.GONE
                // Bar codes get a 12-key raw input type and a 12-character cap, which matches
                // formatCode's last gap before the 12th character.
                view.findViewById<EditText>(R.id.more_top_edit_text).setRawInputType(
                        Configuration.KEYBOARD_12KEY);
                val filterArray = arrayOfNulls<InputFilter>(1)
                filterArray[0] = LengthFilter(12)
                view.findViewById<EditText>(R.id.more_top_edit_text).setFilters(filterArray)
                view.findViewById<EditText>(R.id.more_top_edit_text)
                        .addTextChangedListener(InputTextWatcher(view, this))
            }

            MoreType.QRCODE -> {
                view.findViewById<FrameLayout>(R.id.barCode_imageView_frame).visibility = View.GONE
                // Moving the cursor to the end of the prefilled text means typing extends the
                // placeholder URL rather than being inserted before it.
                view.findViewById<EditText>(R.id.more_top_edit_text).setSelection(
                        view.findViewById<EditText>(R.id.more_top_edit_text).text.length)
                view.findViewById<EditText>(R.id.more_top_edit_text)
                        .addTextChangedListener(UrlTextWatcher(view))
            }
            else -> {}
        }

        view.findViewById<ImageView>(R.id.more_editText_close).setOnClickListener(ClearTextClickListener(
                view))

        view.findViewById<MaterialButton>(R.id.btn_action_Done).setOnClickListener(SubmitClickListener(
                view,
                this))

        view.findViewById<ImageView>(R.id.btn_more_back).setOnClickListener(DoneButtonClickListener(
                view,
                this))

        view.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(view, this))



        // The focus listener is attached last, after the text watchers, so both are active on the
        // same input.
        view.findViewById<EditText>(R.id.more_top_edit_text).onFocusChangeListener =
                this// set on focus listener

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The factory field exposes the companion itself as a static field for Java callers.
     */
    companion object BarCodeFactory {
        @JvmField val factory = this

        /**
         * This is how callers get an instance with all fields set, because the fields are plain
         * properties and not fragment arguments.
         */
        fun create(
                context: Context, params: MoreData, readOnly: Boolean,
                fragmentCreation: TemplateViewCallbacks): BarCodeFragment {

            val fragment = BarCodeFragment().apply {
                this.context = context
                this.readOnly = readOnly
                this.params = params
                this.creation = fragmentCreation
            }
            return fragment
        }
    }

    /**
     * The code checks et.hasFocus() instead of the hasFocus parameter, and the cast means only
     * EditTexts may register this listener.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val et = v as EditText
        val text = et.text.toString()
        if (et.hasFocus()) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }
        when (params?.moreType) {
            MoreType.BARCODE -> {
                // For a bar code, gaining focus while the prompt is shown clears it; leaving the
                // input empty restores the prompt as a hint and resets the preview field to the
                // bar_code1 string.
                if (et.hasFocus() && text == getString(R.string.enter_bar_code)) {
                    et.setText("")
                } else if (TextUtils.isEmpty(text)) {
                    et.setHint(getString(R.string.enter_bar_code))
                    requireView().findViewById<EditText>(R.id.editText)
                            .setText(getString(R.string.bar_code1))
                }
            }
            MoreType.QRCODE -> {
                if (et.hasFocus() && text == getString(R.string.enter_qr_code_url)) {
                    et.setText("http://")
                    et.setSelection(et.text.length)
                } else if (TextUtils.isEmpty(text)) {
                    et.setText(getString(R.string.enter_qr_code_url))
                }
            }
            else -> {}
        }
    }

    // inserts spacing before the 2nd, 7th and 12th characters
    fun formatCode(text: CharSequence): CharSequence {
        // Example: "012345678905" becomes "0   12345   67890  5". Shorter input gets only the gaps
        // it reaches, so "012" becomes "0   12" and an empty input returns an empty builder.
        val sb = StringBuilder()
        var currentIndex = 0
        while (currentIndex < text.length) {
            if (currentIndex == 1) sb.append("   ")
            if (currentIndex == 6) sb.append("   ")
            if (currentIndex == 11) sb.append("  ")
            sb.append(text.get(currentIndex))
            currentIndex++
        }
        return sb
    }

    override fun onResume() {
        super.onResume()
        // The scale animations run only in editable mode, because in read-only mode the buttons
        // keep their layout visibility.
        if (!readOnly) {
            ViewCapture.startScaleAnimation(requireView().findViewById<MaterialButton>(R.id.btn_action_Done),
                                            1.0f,
                                            200L
            )
            ViewCapture.startScaleAnimation(requireView().findViewById<ImageView>(R.id.btn_more_back),
                                            1.0f,
                                            200L
            )
        }
    }
}
