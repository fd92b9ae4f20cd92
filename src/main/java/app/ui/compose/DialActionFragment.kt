/*
 * A fragment that fills a dial form from its arguments and the shared manifest state, then keeps
 * Done in step with the number field. newInstance must set the params, the read-only flag and the
 * callbacks before the view is created, since onCreateView reads all of them. The top bar and the
 * Done text share one colour, and read-only mode also changes which buttons are made visible.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.action.TemplateCatalog
import app.action.TemplateViewCallbacks
import app.alert.sheet.CategoryKind
import app.dashboard.onViewUpdated
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.FragmentActionDialBinding

/**
 * Dial action: a phone number and a title. Done (enabled once a number is typed) saves the number
 * through ComposeSendClickListener; back runs ComposeBackClickListener.
 */
class DialActionFragment : Fragment() {

    @JvmField var context: Context? = null
    @JvmField var params: ActionTemplateParam? = null
    @JvmField var fragmentCreation: TemplateViewCallbacks? = null
    private var readOnly = false
    private lateinit var _binding: FragmentActionDialBinding

    fun getBinding(): FragmentActionDialBinding = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentActionDialBinding.inflate(inflater, container, false)
        // Color.parseColor reads the manifest's hex string, such as "#FF8800"; read-only mode uses
        // the int 0 instead, which is fully transparent.
        val color = if (readOnly) 0 else Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        _binding.topBar.setBackgroundColor(color)
        _binding.doneButton.setTextColor(color)
        _binding.titleInput.setText(params?.title)
        ManifestController.shared.link?.value?.let {
            // A number is prefilled only when the link's map has entries and a "number" key; any
            // value is shown through toString, so 5551234 becomes "5551234".
            if (it.map.isNotEmpty()) it.map["number"]?.let { n -> _binding.numberInput.setText(n.toString()) }
        }
        // Set once from the prefilled text; after this the watcher keeps it in step, so typing "5"
        // enables Done and deleting back to "" disables it.
        _binding.doneButton.isEnabled = _binding.numberInput.text.isNotEmpty()
        _binding.numberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                _binding.doneButton.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // In read-only mode visibility is not touched here, so both buttons keep what the inflated
        // layout gives them.
        if (!readOnly) {
            _binding.doneButton.visibility = View.VISIBLE
            _binding.backButton.visibility = View.VISIBLE
        }
        _binding.doneButton.setOnClickListener(ComposeSendClickListener(this))
        _binding.backButton.setOnClickListener(ComposeBackClickListener(this))
        // Like the other action templates, the laid-out view is reported once to its callbacks.
        val root = _binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the report happens on the first layout pass
                // only; otherwise every later relayout would report the view again.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // With no params or no type, nothing is reported.
                val type = params?.type ?: return
                fragmentCreation?.onViewUpdated(root, TemplateCatalog.helper.getTemplate(CategoryKind.ACTIONS, type.code).thumbnail)
            }
        })
        return _binding.root
    }

    companion object Companion {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField val companion = this

        fun newInstance(context: Context, actionParams: ActionTemplateParam, readOnly: Boolean,
                        fragmentCreation: TemplateViewCallbacks): DialActionFragment {
            val fragment = DialActionFragment()
            fragment.context = context
            fragment.params = actionParams
            fragment.readOnly = readOnly
            fragment.fragmentCreation = fragmentCreation
            return fragment
        }
    }
}
