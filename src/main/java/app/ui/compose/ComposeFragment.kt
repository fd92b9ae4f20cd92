/*
 * Builds the compose screen for an email, WhatsApp or SMS action template, choosing fields, input
 * types and listeners by params.type. create must set params, readOnly, context and creation
 * before the view is created, because onCreateView reads them all at once. onCreateView inflates
 * the binding, tints controls with the color from ManifestController.shared.manifest, wires the
 * watchers and focus listeners for the chosen type, and in editable mode prefills fields from
 * ManifestController.shared.link and asks for READ_PHONE_STATE. A picked contact returns through
 * onActivityResult into the shared recipient field, while onClick and onFocusChange handle the
 * email clear icons and the keyboard mode for editText2.
 */
package app.ui.compose

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import app.action.TemplateViewCallbacks
import app.alert.sheet.ViewCapture
import app.dashboard.requestFocusAndShowKeyboard
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.FragmentMsgComposeBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment is itself the click listener for the three email clear icons and the focus listener
 * for editText2, so onClick and onFocusChange only see those views.
 */
class ComposeFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Assigned only in onCreateView, so reading binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentMsgComposeBinding
    /**
     * Set only by create; the WhatsApp branch dereferences it with !!, so that type throws if the
     * fragment was built without create.
     */
    @JvmField var context: Context? = null
    @JvmField var params : ActionTemplateParam? = null
    lateinit var creation: TemplateViewCallbacks
    /**
     * Changed only by create, and read throughout onCreateView and onResume, so it must be set
     * before the fragment is attached; true hides no controls itself but skips label tinting,
     * focus, prefill and the permission request.
     */
    private var readOnly = false

    val binding: FragmentMsgComposeBinding get() = _binding

    @JvmField var isInitialized = false
    @JvmField var isDirty = false



    /**
     * Holds the parsed theme color for this view; in read-only mode it is reset to 0 before the
     * top bar is painted.
     */
    private var themeColor: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMsgComposeBinding.inflate(inflater, container, false)

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown format.
        themeColor = android.graphics.Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        // for fab button background
        val root = binding.root
        root.findViewById<FloatingActionButton>(R.id.action_message_send).backgroundTintList = ColorStateList.valueOf(themeColor)

        root.findViewById<EditText>(R.id.action_compose_temp_edit_text_title).setText(params?.title)
        // The Done button starts at 60% opacity; the watchers attached below receive root and this
        // and may change it later.
        root.findViewById<MaterialButton>(R.id.btn_action_compose_Done).alpha = 0.6f
        root.findViewById<MaterialButton>(R.id.btn_action_compose_Done).setTextColor(themeColor)
        root.findViewById<RelativeLayout>(R.id.mainComposeMessageContainer).setOnClickListener(
            ClearFocusClickListener(root)
        )
        // Only editable mode shows the back and Done buttons and recolors the field labels;
        // read-only keeps the layout's own visibility and colors.
        if(!readOnly) {
            root.findViewById<ImageView>(R.id.btn_action_compose_back).visibility =
                View.VISIBLE
            root.findViewById<MaterialButton>(R.id.btn_action_compose_Done).visibility =
                View.VISIBLE
            root.findViewById<TextView>(R.id.txtTo).setTextColor(themeColor)
            root.findViewById<TextView>(R.id.txtCC).setTextColor(themeColor)
            root.findViewById<TextView>(R.id.txtSub).setTextColor(themeColor)
            root.findViewById<TextView>(R.id.whatsApp_to).setTextColor(themeColor)
        }
        // A null params or any other type matches no branch and leaves the layout as inflated.
        when(params?.type) {
            ActionType.ACTION_EMAIL -> {
                root.findViewById<LinearLayout>(R.id.action_new_message_container).visibility = View.VISIBLE
                // Email reuses the message recipient field with an email input type even though
                // its container is hidden a line later.
                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                root.findViewById<LinearLayout>(R.id.sender_to_msg_container).visibility = View.GONE
                root.findViewById<ImageView>(R.id.action_editText_to_msg_contact).visibility = View.GONE
                root.findViewById<ImageView>(R.id.actions_whatsapp_image).visibility = View.GONE
                root.findViewById<RelativeLayout>(R.id.actions_compose_send_text_container).visibility = View.GONE
                root.findViewById<EditText>(R.id.action_compose_to_editText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                root.findViewById<EditText>(R.id.action_compose_to_editText).addTextChangedListener(EmailWatcher(root, this))

                root.findViewById<EditText>(R.id.action_compose_cc_editText).addTextChangedListener(CcCloseWatcher(root))
                root.findViewById<EditText>(R.id.action_compose_subject_editText).addTextChangedListener(SubjectCloseWatcher(root))
                root.findViewById<EditText>(R.id.action_compose_to_editText).onFocusChangeListener = ToFocusListener(root)
                root.findViewById<EditText>(R.id.action_compose_cc_editText).onFocusChangeListener = CcFocusListener(root)
                root.findViewById<EditText>(R.id.action_compose_subject_editText).onFocusChangeListener = SubjectFocusListener(root)
                root.findViewById<ImageView>(R.id.action_editText_to_close).setOnClickListener(this)
                root.findViewById<ImageView>(R.id.action_editText_cc_close).setOnClickListener(this)
                root.findViewById<ImageView>(R.id.action_editText_subject_close).setOnClickListener(this)
                // Posting with zero delay runs HideCloseIconsRunnable after the current message
                // finishes, so it acts on the view after onCreateView returns rather than during
                // it.
                Handler().postDelayed( HideCloseIconsRunnable(root), 0)
            }
            ActionType.ACTION_WHATSAPP -> {
                root.findViewById<ImageView>(R.id.action_editText_to_msg_contact).visibility = View.GONE
                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).inputType = InputType.TYPE_CLASS_PHONE
                // Requires a non-null context, which create supplies; the WhatsApp icon is tinted
                // light grey regardless of the theme color.
                DrawableCompat.setTint(root.findViewById<ImageView>(R.id.actions_whatsapp_image)
                    .drawable, ContextCompat.getColor(context!!, R.color.grey_color_light))

                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).addTextChangedListener(ComposeTextWatcher(root, this))
                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).onFocusChangeListener = ComposeFocusListener(root)
                root.findViewById<ImageView>(R.id.action_editText_to_msg_close).setOnClickListener(ClearButtonClickListener(root))
            }
            ActionType.ACTION_SMS -> {
                root.findViewById<ImageView>(R.id.action_editText_to_msg_contact).visibility = View.VISIBLE
                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).inputType = InputType.TYPE_CLASS_PHONE
                // SMS clears the recipient field with ClearTextClickListener, whereas WhatsApp
                // uses ClearButtonClickListener for the same icon.
                root.findViewById<ImageView>(R.id.action_editText_to_msg_close).setOnClickListener(ClearTextClickListener(root))
                root.findViewById<ImageView>(R.id.action_editText_to_msg_contact).setOnClickListener(ContactPickClickListener(this))
                root.findViewById<ImageView>(R.id.actions_whatsapp_image).visibility = View.GONE

                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).addTextChangedListener(
                DoneButtonWatcher(
                    root,
                    this
                ))
                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).onFocusChangeListener = ToMsgFocusListener(root)
            }
            else -> {}
        }

        if (!readOnly){
            // ADJUST_RESIZE lets the layout shrink when the keyboard opens instead of being
            // covered by it.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Email focuses the "to" field; SMS, WhatsApp and a null type all focus the shared
            // recipient field.
            val editText =  if (params?.type == ActionType.ACTION_EMAIL)
                root.findViewById<EditText>(R.id.action_compose_to_editText)
            else root.findViewById<EditText>(R.id.action_compose_to_msg_editText)
            editText.requestFocus()
            requestFocusAndShowKeyboard(editText)
        }

        // This listener runs on every global layout pass of root for as long as the view tree
        // lives.
        root.viewTreeObserver.addOnGlobalLayoutListener(ActionLayoutListener(root, this))
        root.findViewById<EditText>(R.id.editText2).addTextChangedListener(SendButtonWatcher(root, this))
        root.findViewById<MaterialButton>(R.id.btn_action_compose_Done).setOnClickListener(ComposeSendOnClickListener(this, root))
        root.findViewById<ImageView>(R.id.btn_action_compose_back).setOnClickListener(ComposeDoneClickListener(root ,this))
        root.findViewById<EditText>(R.id.editText2).onFocusChangeListener = this


        if(readOnly){
            // Zero is fully transparent in ARGB, so a read-only screen gets a transparent top bar;
            // tints applied earlier keep the parsed color.
            themeColor = 0

        }else {

            val link = ManifestController.shared.link

            if(link != null) {
                // An empty label falls back to the template title, otherwise the link label
                // becomes the body subject.
                binding.actionBodySubjectEditText.setText(if (link.label == "") params?.title else link.label)
                link.value?.let {
                    // An empty map skips every prefill below and leaves the fields as set above.
                    if (!it.map.isEmpty()) {
                        when (params?.type) {
                            ActionType.ACTION_SMS -> {
                                // A key absent from the map leaves its field empty.
                                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).setText(it.map["number"]?.toString() ?: "")
                                root.findViewById<EditText>(R.id.editText2).setText(it.map["sms"]?.toString() ?: "")
                               }

                            ActionType.ACTION_EMAIL -> {
                                root.findViewById<EditText>(R.id.action_compose_to_editText).setText(it.map["to"]?.toString() ?: "")
                                root.findViewById<EditText>(R.id.action_compose_cc_editText).setText(it.map["cc"]?.toString() ?: "")
                                root.findViewById<EditText>(R.id.action_compose_subject_editText).setText(it.map["subject"]?.toString() ?: "")
                                }

                            ActionType.ACTION_WHATSAPP -> {
                                // Example: "...?phone=123&text=Hi" gives "123" as the number and
                                // "Hi" as the message. A missing "phone=" makes substringAfter
                                // return the whole url instead; a missing "&text=" leaves the message empty.
                                val phoneNumber = it.map["url"].toString().substringAfter("phone=")
                                val message1 = phoneNumber.substringBefore("&text=")
                                // When "url" is absent, map["url"].toString() yields the text
                                // "null", so the recipient field shows "null" and the message
                                // stays empty.
                                val message = it.map["url"].toString().substringAfter("&text=", "")
                                root.findViewById<EditText>(R.id.action_compose_to_msg_editText).setText(message1)
                                root.findViewById<EditText>(R.id.editText2).setText(message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        // Paints the top bar with the parsed color in editable mode, or with 0 in read-only mode.
        root.findViewById<RelativeLayout>(R.id.top_bar_action_container).setBackgroundColor(themeColor)

        if (!readOnly) {
            // The permission array is spread into varargs, and contactPickRequest doubles as the
            // permission request code; if the permission is already granted nothing is requested.
            if (!EasyPermissions.hasPermissions(requireContext(), *permissions)) {
                EasyPermissions.requestPermissions(this, "Phone Permission.", contactPickRequest, *permissions)
            }
        }

        return root
    }

    /**
     * Property initializers run at construction, so this value is ready before onCreateView uses
     * it even though it is declared later.
     */
    private val contactPickRequest = 0x0001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result is ignored; an OK result must carry data, since data!!
        // throws otherwise.
        if (resultCode == Activity.RESULT_OK)
            when(requestCode) {
                contactPickRequest -> {
                    val uri: Uri? = data!!.data
                    // Only NUMBER is read later; DISPLAY_NAME is fetched but unused here, and a
                    // null uri makes cursor null, so cursor!! throws.
                    val cursor: Cursor? = uri?.let {
                        requireContext().contentResolver.query(it, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null)
                    }
                    // use closes the cursor even when a read throws; the return of moveToFirst is
                    // ignored, so an empty result makes getString throw.
                    cursor!!.use {
                        it.moveToFirst()
                        val row = ContactsContract.CommonDataKinds.Phone.NUMBER
                        // getColumnIndex returns -1 when the returned row has no NUMBER column,
                        // and getString(-1) then throws.
                        val columnIndex: Int = it.getColumnIndex(row)
                        requireView().findViewById<EditText>(R.id.action_compose_to_msg_editText).setText(it.getString(columnIndex))
                    }
                }
            }
    }

    /**
     * Created at construction, before onCreateView spreads it into the permission calls.
     */
    private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!readOnly) {
            // On every resume the Done and back buttons are scaled to 1 with 200 passed as the
            // third argument; read-only screens skip this.
            ViewCapture.startScaleAnimation(requireView().findViewById<MaterialButton>(R.id.btn_action_compose_Done), 1F, 200)
            ViewCapture.startScaleAnimation(requireView().findViewById<ImageView>(R.id.btn_action_compose_back), 1F, 200)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each branch compares view.id with the id of an icon looked up again from the current
            // view; ids that match none of the three icons are ignored.
            requireView().findViewById<ImageView>(R.id.action_editText_to_close).id-> {
                requireView().findViewById<EditText>(R.id.action_compose_to_editText).setText("")
            }
            requireView().findViewById<ImageView>(R.id.action_editText_cc_close).id-> {
                requireView().findViewById<EditText>(R.id.action_compose_cc_editText).setText("")
            }
            requireView().findViewById<ImageView>(R.id.action_editText_subject_close).id-> {
                requireView().findViewById<EditText>(R.id.action_compose_subject_editText).setText("")
            }
        }
    }
    companion object {
        /**
         * Values are assigned straight to fields rather than to an arguments Bundle, and readOnly
         * is private, so this factory is the only way shown to set it.
         */
        fun create(context: Context, actionParams: ActionTemplateParam, readOnly: Boolean, fragmentCreation: TemplateViewCallbacks): ComposeFragment {
            val fragment = ComposeFragment()
            fragment.context = context
            fragment.params = actionParams
            fragment.readOnly = readOnly
            fragment.creation = fragmentCreation
            return fragment
        }
    }

    /**
     * setSoftInputMode replaces the whole mode, so losing focus swaps ADJUST_RESIZE for
     * STATE_ALWAYS_HIDDEN, and gaining focus restores resizing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if(hasFocus) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }
}
