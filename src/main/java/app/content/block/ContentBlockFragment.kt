/*
 * Runs the editing screen for one content block. onCreateView inflates and binds the layout, fills
 * the rich-text editor and the title fields from the shared ManifestController link value and from
 * params, tints controls with the manifest's schema color, sets margins and toolbar wiring by
 * contentType, and attaches listener objects for taps, text changes, layout passes, save and back.
 * onFocusChange then moves the title field below either the top bar or the header container and
 * shows or hides the formatting toolbar. Header images go out through a crop activity from
 * startCropper and come back through onActivityResult. newInstance supplies hostContext, params,
 * readOnly and fragmentCreation, and several methods read them later.
 */
package app.content.block

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import app.action.TemplateViewCallbacks
import app.alert.sheet.ActionSheetPicker
import app.alert.sheet.ViewCapture
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.ContentEditorBinding
import app.igen.spectrum.utilities.CustomViewRichEdit

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import jp.wasabeef.richeditor.RichEditor

/**
 * Implements OnFocusChangeListener so that onCreateView can pass the fragment itself as the focus
 * listener of the editors and the title field.
 */
class ContentBlockFragment : Fragment(), View.OnFocusChangeListener {

    /**
     * Set only by newInstance and null until then. showVideoIdDialog dereferences it with !!, and
     * openChooser casts it to Activity.
     */
    @JvmField var hostContext: Context? = null
    /**
     * contentType picks the layout branch in onCreateView. blockTitle is overwritten from the
     * link's "title" entry when the link map is non-empty.
     */
    @JvmField var params: ContentBlock? = null
    lateinit var fragmentCreation: TemplateViewCallbacks
    /**
     * When false, the container and top bar get schemaColor and the back and done buttons are
     * shown. When true, schemaColor is replaced with transparent.
     */
    var readOnly: Boolean = false
    /**
     * Filled in onCreateView from displayMetrics.heightPixels.
     */
    @JvmField var displayHeight: Int? = null
    val displayMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Parsed from the manifest's hex color. In read-only mode it holds Color.TRANSPARENT after
     * onCreateView, so any later reader sees transparent rather than the parsed color.
     */
    var schemaColor = 0
    /**
     * Mirrors the text first placed in the editor: the link's "body" entry, or the lorem string
     * when the link map is empty. It stays "" when there is no link or link value.
     */
    @JvmField var body: String = ""

    /**
     * Read in onActivityResult. When false, a cancelled result touches the add-header button.
     */
    @JvmField var isEditing = false
    @JvmField var aspectX: Int? = null
    @JvmField var aspecty: Int? = null
    /**
     * Prefills the video-ID dialog field, and decides whether its ADD button starts enabled.
     */
    @JvmField var title: String = ""
    var headerData: Any? = null
    var videoData: Any? = null

    /**
     * Keyed by view id. Cleared in onDestroyView so cached views do not outlive the view hierarchy
     * they came from.
     */
    val viewCache = mutableMapOf<Int, View>() // Cache for views
    /**
     * Assigned in onCreateView. Calling getBinding before that throws, because the property is
     * lateinit.
     */
    lateinit var _binding: ContentEditorBinding

    companion object {

        /**
         * Assigns the four values a shown member reads (hostContext, params, readOnly,
         * fragmentCreation) on a new fragment. fragmentCreation is lateinit, so reading it on an
         * instance not built here would throw.
         */
        fun newInstance(
            context: Context,
            params: ContentBlock,
            readOnly: Boolean,
            fragmentCreation: TemplateViewCallbacks,

            ): ContentBlockFragment {
            val fragment = ContentBlockFragment()
            fragment.hostContext = context
            fragment.params = params
            fragment.readOnly = readOnly
            fragment.fragmentCreation = fragmentCreation

            return fragment
        }

        // Start the crop image activity with the given crop shape and aspect ratio.
        @JvmStatic
        fun startCropper(fragment: ContentBlockFragment,cropImageView: CropImageView.CropShape, width:Int,height:Int
        ) {
            // context is null when the fragment is not attached, and then no crop request is
            // started.
            val context = fragment.context

            if (context != null) {
                // Guidelines are on, and the shape and aspect ratio come from the caller. For
                // example, width 16 and height 9 give a 16:9 crop box. The result is delivered to
                // this fragment's onActivityResult.
                val cropRequest = CropImage.activity()
                        .setActivityTitle("Circle Image")
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(cropImageView)
                        .setAspectRatio(width, height)
                        .setCropMenuCropButtonTitle("Done")

                // 203: crop image activity request
                fragment.startActivityForResult(cropRequest.getIntent(context),  203)

            }
        }

        /**
         * Shows an action sheet listing choices. The selection is handled by CropRatioHandler,
         * which holds this fragment. hostContext must be an Activity, because the as cast throws
         * otherwise.
         */
        @JvmStatic
        fun openChooser(fragment: ContentBlockFragment, choices: ArrayList<String>) {
            val sheet = ActionSheetPicker()

            sheet.showSheetWithOptions(
                fragment.hostContext as Activity,
                "Title", "message", false, choices, CropRatioHandler(fragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and v share one view tree, so binding fields and findViewById lookups on v
        // reach the same views. It must be assigned before the first getBinding call below.
        _binding = ContentEditorBinding.bind(inflater.inflate(R.layout.fragment_content_block, container, false))



        val v: View = getBinding().root

        // getMetrics fills displayMetrics in place. Only its height is kept in a field.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayHeight = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels


        // Seeds content only when both the shared link and its value are non-null. Otherwise the
        // editor keeps its layout default and body stays "".
        val link = ManifestController.shared.link
        if (link != null){
            val inputValue = link.value


            if (inputValue != null) {
                // A missing key gives an empty string. A map with only "title" therefore gives
                // body "".
                if (inputValue.map.isNotEmpty()) {
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor)
                        .setRichEditorText("${inputValue.map["body"] ?: ""}")

                    // Set before the title field is filled from params.blockTitle further down, so
                    // that field shows the link title.
                    this.params?.blockTitle = "${inputValue.map["title"] ?: ""}"


                    // The string template turns a non-string map value into its toString text.
                    body = "${inputValue.map["body"] ?: ""}"
                }else{
                    // An empty map puts the lorem string in both the editor and body and leaves
                    // blockTitle unchanged.
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor)
                        .setRichEditorText(resources.getString(R.string.lorem_ipsum_complete))

                    body = resources.getString(R.string.lorem_ipsum_complete)
                }
            }
        }



        val manifest = ManifestController.shared.manifest
        val contentType = params?.contentType


        // parseColor accepts #RRGGBB or #AARRGGBB. For example, "#FF0000" gives opaque red.
        this.schemaColor = Color.parseColor(manifest?.hex_color_schema)


        // These three are tinted before the read-only branch replaces schemaColor, so they keep
        // the parsed color in both modes.
        getBinding().contentBlockTitle .setTextColor(schemaColor)
        getBinding().contentDoneButton .setTextColor(schemaColor)
        getBinding().contentAddHeaderButtonText .setTextColor(schemaColor)



        // Set touch listener on the main layout
        v.findViewById<RelativeLayout>(R.id.contentMainRelative).setOnTouchListener(HideKeyboardOnTouchListener(this,v))



        // The header image, add-header button and video frame each delegate taps to their own
        // listener object, and each object holds this fragment.
        v.findViewById<ImageView>(R.id.content_header_image).setOnClickListener(MediaOptionsClickListener(this,v))

        getBinding().contentAddHeaderButton.setOnClickListener(AspectRatioClickListener(this))

        v.findViewById<RelativeLayout>(R.id.content_video_frame).setOnClickListener(ActionClickListener(this))

        val editText = v.findViewById<EditText>(R.id.content_temp_edit_text_title)
        editText.setText(params?.title)

        val editText1 = v.findViewById<EditText>(R.id.content_block_title)
        editText1.setText(params?.blockTitle)

        // BLOCK1 and BLOCK1_BUTTON2 keep the editor's own layout params, change its margins and
        // hide the button container. BLOCK2 and BLOCK2_BUTTON2 replace its params with
        // MATCH_PARENT ones, stop the window from resizing for the keyboard, and show the
        // container. Any other type, or null params, skips layout changes but still gets the
        // listeners below.
        when(contentType){
            ContentType.CONTENT_BLOCK1 -> {
                (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams as ViewGroup.MarginLayoutParams).setMargins(-20, 10, -20,0)
                (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).setInnerViewMargin(30))
                (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).requestLayout())
                // In this branch only the inner rich editor reports focus to onFocusChange. The
                // title field does not.
                setupToolbar( v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor), v)
                v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor).onFocusChangeListener =this
                getBinding().blockButtonContainer .visibility = View.GONE

                // Casting gives the params object itself, so setting marginStart and marginEnd
                // changes the container's layout directly.
                val margin =
                    (getBinding().richEditorContainer.layoutParams as ViewGroup.MarginLayoutParams)
                margin.marginStart = 15
                margin.marginEnd = 15

            }

            ContentType.CONTENT_BLOCK2-> {
                // The soft-input mode belongs to the activity window, so it still applies after
                // this fragment is gone.
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                // New params drop any rules and margins the layout gave the editor. The margins
                // are applied again below through the same object.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams = layoutParams
                v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).setInnerViewMargin(30)

                // This is the params object assigned just above. requestLayout makes the new
                // margins take effect.
                val margin =
                    (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams as ViewGroup.MarginLayoutParams)
                margin.setMargins(-20, 10, -20, -20)

                v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).requestLayout()
                v.findViewById<LinearLayout>(R.id.content_block_button_container).visibility = View.VISIBLE
                setupToolbar( v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor), v)
                v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor).onFocusChangeListener =this
                // The BLOCK2 variants also register the title field, so focusing it runs
                // onFocusChange too.
                v.findViewById<EditText>(R.id.content_block_title).onFocusChangeListener =this
                getBinding().blockButtonContainer .visibility = View.VISIBLE

                val containerMargin =
                    (getBinding().richEditorContainer.layoutParams as ViewGroup.MarginLayoutParams)
                containerMargin.marginStart = 15
                containerMargin.marginEnd = 15

            }

                // Uses positive margins of 40px at the sides and 20px at the bottom, in pixels, so
                // the editor sits inside its parent instead of overhanging it.
                ContentType.CONTENT_BLOCK1_BUTTON2 -> {
                    (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams as ViewGroup.MarginLayoutParams).setMargins(40, 10, 40, 20)
                    (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).setInnerViewMargin(30))
                    (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).requestLayout())
                    setupToolbar( v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor), v)
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor).onFocusChangeListener =this
                    getBinding().blockButtonContainer .visibility = View.GONE

                }

                // Same steps as BLOCK2, except that the richEditorContainer margins are not
                // changed.
                ContentType.CONTENT_BLOCK2_BUTTON2 -> {
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams = layoutParams
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).setInnerViewMargin(30)

                    val margin =
                        (v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).layoutParams as ViewGroup.MarginLayoutParams)
                    margin.setMargins(-20, 10, -20, -20)

                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).requestLayout()
                    v.findViewById<LinearLayout>(R.id.content_block_button_container).visibility = View.VISIBLE
                    setupToolbar( v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor), v)
                    v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor).onFocusChangeListener =this
                    v.findViewById<EditText>(R.id.content_block_title).onFocusChangeListener =this
                    getBinding().blockButtonContainer .visibility = View.VISIBLE

            }

            else -> {}
        }

        // Assigned after the branch above, so for the editor found by id this is the last
        // text-change listener set during creation.
        v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById<RichEditor>(R.id.richEditor).setOnTextChangeListener(
            TextChangeListener(this)
        )

        // A global layout listener runs on each layout pass of v's tree for as long as it stays
        // registered.
        v.viewTreeObserver.addOnGlobalLayoutListener(
            ContentLoadListener(
                v,
                this
            )
        )

        // Set click listener on the button
        v.findViewById<MaterialButton>(R.id.btn_content_Done).setOnClickListener(
            SaveTemplateClickListener(
                v,
                this
            )
        )

        // Set click listener on the back button
        v.findViewById<ImageView>(R.id.btnContentBack).setOnClickListener(
            ContentDoneClickListener(this,v)
        )



        // In edit mode the container, the back and done buttons, and the add-link button take
        // schemaColor, and both rich-edit views show their text views.
        if (!readOnly) {
            v.findViewById<RelativeLayout>(R.id.content_main_container).setBackgroundColor(schemaColor)
            v.findViewById<ImageView>(R.id.btnContentBack).visibility = View.VISIBLE
            v.findViewById<MaterialButton>(R.id.btn_content_Done).visibility = View.VISIBLE

            v.findViewById<CustomViewRichEdit>(R.id.customRichEditor).setTextViewVisibility(true)

            // This is a second CustomViewRichEdit, separate from customRichEditor, for the round
            // button's description.
            v.findViewById<CustomViewRichEdit>(R.id.content_block_round_btn_desc_customView).setTextViewVisibility(true)


            getBinding().addNewLink2Button.setBackgroundColor(schemaColor)
        }else{
            // Changing the field makes the top bar below transparent. Earlier tints keep the
            // parsed color.
            schemaColor =Color.TRANSPARENT
        }

        // The top bar gets schemaColor in edit mode and transparent in read-only mode.
        v.findViewById<RelativeLayout>(R.id.top_bar_content)
            .setBackgroundColor(schemaColor)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the cache is emptied once the views are destroyed.
        viewCache.clear()
    }



    /**
     * Reuses map_dialog as a single-field dialog. The second input and the subtitle are hidden,
     * and the first field starts with title.
     */
    fun showVideoIdDialog() {
        val dialogView = LayoutInflater.from(hostContext).inflate(R.layout.map_dialog, null)
        dialogView.findViewById<TextInputEditText>(R.id.dialog_title).setText(title)

        // Update EditText hints
        dialogView.findViewById<TextInputLayout>(R.id.email_layout_login).hint = "Add Video Id"
        dialogView.findViewById<TextInputLayout>(R.id.password_layout_login).visibility =
            View.GONE // Hide or remove as needed
        dialogView.findViewById<TextInputEditText>(R.id.dialog_subTitle).visibility = View.GONE

        // Requires hostContext to be non-null, or !! throws. setCancelable(false) leaves the two
        // buttons as the only way to close the dialog.
        val alertDialog = MaterialAlertDialogBuilder(hostContext!!).apply {
            setTitle("Add Video ID")
            setView(dialogView)
            setIcon(0)
            setPositiveButton("ADD", VideoUrlDialogListener(this@ContentBlockFragment,dialogView))
            setNegativeButton("Cancel",VideoDialogCancelListener(this@ContentBlockFragment))
            setCancelable(false)
        }.show()

        // getButton returns the button only after show(), which is why this comes after it. For
        // example, title "" starts ADD disabled until the user types.
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isEnabled = title != ""

        dialogView.findViewById<TextInputEditText>(R.id.dialog_title).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every edit. Clearing the field back to empty disables ADD again.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = s!!.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                // No-op
            }
        })

    }

    /**
     * For the crop request, the result is parsed before resultCode is checked. On success the
     * header image loses its color filter and shows the cropped URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 203) {

            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                view?.findViewById<ImageView>(R.id.content_header_image)!!.clearColorFilter()
                view?.findViewById<ImageView>(R.id.content_header_image)?.setImageURI(resultUri)


            }

        }

        // This check is independent of requestCode, so a cancelled result from any request reaches
        // it. With isEditing false, the add-header button ends hidden because the last assignment
        // wins.
        if (resultCode == Activity.RESULT_CANCELED) {
            // User cancelled the crop
            if (!isEditing){
                this.getBinding()
                this.getBinding().contentAddHeaderButton.visibility = View.VISIBLE

                this.getBinding().contentAddHeaderButton.visibility = View.GONE

            }

        }
    }

    /**
     * Runs on every resume, including a return from the crop activity, so the two buttons animate
     * again with arguments 1f and 200.
     */
    override fun onResume() {
        super.onResume()

        if (!readOnly) {
            ViewCapture.startScaleAnimation(
                requireView().findViewById<ImageView>(R.id.btnContentBack),
                1f, 200
            )
            ViewCapture.startScaleAnimation(
                requireView().findViewById<MaterialButton>(R.id.btn_content_Done),
                1f, 200
            )
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val editor = if (this.params?.contentType != ContentType.CONTENT_BLOCK1_BUTTON2){
            v as? RichEditor
        }else{

        }
        // Converts dp to pixels with the system density. For example, density 2.0 gives top 20px
        // and side 30px.
        val dens = Resources.getSystem().displayMetrics.density
        val top = (10 * dens).toInt()
        val side = (15* dens).toInt()

        // Tests v.hasFocus() rather than the hasFocus argument, and throws if v is null.
        if (v!!.hasFocus()) {
            requireView().findViewById<HorizontalScrollView>(R.id.horiz).visibility = View.VISIBLE

            val layoutParams: RelativeLayout.LayoutParams?

            if (requireView().findViewById<ImageView>(R.id.content_header_image).visibility == View.VISIBLE ||
                requireView().findViewById<RelativeLayout>(R.id.content_video_frame).visibility == View.VISIBLE
            ) {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(side, top, side, 0)

                layoutParams.addRule(
                    RelativeLayout.BELOW,
                    requireView().findViewById<RelativeLayout>(R.id.top_bar_content).id
                )

                when {
                    requireView().findViewById<ImageView>(R.id.content_header_image).visibility == View.VISIBLE -> {
                        requireView().findViewById<View>(R.id.image_frame_view).visibility = View.VISIBLE
                    }

                    requireView().findViewById<RelativeLayout>(R.id.content_video_frame).visibility == View.VISIBLE -> {
                        requireView().findViewById<View>(R.id.video_frame_view).visibility = View.VISIBLE
                    }

                }
            } else {
                // Create LayoutParams with WRAP_CONTENT for height
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(side, top, side, 0)

                layoutParams.addRule(
                    RelativeLayout.BELOW,
                    requireView().findViewById<FrameLayout>(R.id.content_add_header_container).id
                )

                requireView().findViewById<View>(R.id.image_frame_view).visibility =
                    View.GONE

                requireView().findViewById<View>(R.id.video_frame_view).visibility =
                    View.GONE
            }

            // Set the LayoutParams to the EditText
            requireView().findViewById<EditText>(R.id.content_block_title).layoutParams = layoutParams

        } else {
            // On focus loss the title returns below the add-header container, both overlays are
            // hidden, and the toolbar is hidden.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(side, top, side, 0)
                addRule(
                    RelativeLayout.BELOW,
                    requireView().findViewById<FrameLayout>(R.id.content_add_header_container).id
                )
            }

            requireView().findViewById<View>(R.id.image_frame_view).visibility =
                View.GONE

            // Hide video frame view
            requireView().findViewById<View>(R.id.video_frame_view).visibility =
                View.GONE


            // Apply layout parameters to the EditText
            requireView().findViewById<EditText>(R.id.content_block_title).layoutParams =
                layoutParams

            // Hide the horizontal scroll view
            requireView().findViewById<HorizontalScrollView>(R.id.horiz).visibility = View.GONE
        }

        // BLOCK1_BUTTON2 only. Focus on the button description editor lets the window resize for
        // the keyboard. Any other view restores ADJUST_NOTHING, shows the button container and
        // hides the toolbar, overriding the toolbar visibility set above.
        if (params?.contentType == ContentType.CONTENT_BLOCK1_BUTTON2) {
            // Both inner editors have the id richEditor, so the views themselves are compared
            val buttonDescEditor = view?.findViewById<CustomViewRichEdit>(R.id.content_block_round_btn_desc_customView)?.findViewById<RichEditor>(R.id.richEditor)

            if (v === buttonDescEditor) {
                // The button description editor has focus
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                // Another view has focus
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                view?.findViewById<LinearLayout>(R.id.content_block_button_container)!!.visibility = View.VISIBLE
                view?.findViewById<HorizontalScrollView>(R.id.horiz)!!.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the lateinit binding. It throws until onCreateView has assigned it.
     */
    fun getBinding(): ContentEditorBinding {
        return _binding
    }

    /**
     * Binds every toolbar button under view to the given editor. The text callback, however, goes
     * on customRichEditor's richEditor property, which is looked up separately from the editor
     * argument.
     */
    fun setupToolbar(editor: RichEditor, view: View) {
        editor.setPadding(10, 10, 10, 10)
        view.findViewById<CustomViewRichEdit>(R.id.customRichEditor).richEditor
            .setOnTextChangeListener(EditorTextCallback(view))
        view.findViewById<ImageView>(R.id.action_undo).setOnClickListener { editor.undo() }
        view.findViewById<ImageView>(R.id.action_redo).setOnClickListener { editor.redo() }
        view.findViewById<ImageButton>(R.id.action_bold).setOnClickListener { editor.setBold() }
        view.findViewById<ImageButton>(R.id.action_italic).setOnClickListener { editor.setItalic() }
        view.findViewById<ImageButton>(R.id.action_subscript).setOnClickListener { editor.setSubscript() }
        view.findViewById<ImageButton>(R.id.action_superscript).setOnClickListener { editor.setSuperscript() }
        view.findViewById<ImageButton>(R.id.action_strikethrough).setOnClickListener { editor.setStrikeThrough() }
        view.findViewById<ImageButton>(R.id.action_underline).setOnClickListener { editor.setUnderline() }
        view.findViewById<ImageButton>(R.id.action_heading1).setOnClickListener { editor.setHeading(1) }
        view.findViewById<ImageButton>(R.id.action_heading2).setOnClickListener { editor.setHeading(2) }
        view.findViewById<ImageButton>(R.id.action_heading3).setOnClickListener { editor.setHeading(3) }
        view.findViewById<ImageButton>(R.id.action_heading4).setOnClickListener { editor.setHeading(4) }
        view.findViewById<ImageButton>(R.id.action_heading5).setOnClickListener { editor.setHeading(5) }
        view.findViewById<ImageButton>(R.id.action_heading6).setOnClickListener { editor.setHeading(6) }
        // Toggles the text color between black and red
        view.findViewById<ImageButton>(R.id.action_txt_color).setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own flag. The first tap sets red, the second black, the
            // third red again.
            var isChanged = false

            override fun onClick(v: View) {
                editor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })
        // Toggles the text background between transparent and yellow
        view.findViewById<ImageButton>(R.id.action_bg_color).setOnClickListener(object : View.OnClickListener {
            // The first tap gives a yellow background, the second transparent, and so on
            // alternately.
            var isChanged = false

            override fun onClick(v: View) {
                editor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
                isChanged = !isChanged
            }
        })
        view.findViewById<ImageButton>(R.id.action_indent).setOnClickListener { editor.setIndent() }
        view.findViewById<ImageButton>(R.id.action_outdent).setOnClickListener { editor.setOutdent() }
        view.findViewById<ImageButton>(R.id.action_align_left).setOnClickListener { editor.setAlignLeft() }
        view.findViewById<ImageButton>(R.id.action_align_center).setOnClickListener { editor.setAlignCenter() }
        view.findViewById<ImageButton>(R.id.action_align_right).setOnClickListener { editor.setAlignRight() }
        view.findViewById<ImageButton>(R.id.action_insert_bullets).setOnClickListener { editor.setBullets() }
        view.findViewById<ImageButton>(R.id.action_insert_numbers).setOnClickListener { editor.setNumbers() }
    }

}
