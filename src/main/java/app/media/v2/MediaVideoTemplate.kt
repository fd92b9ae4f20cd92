/*
 * Builds the edit screen for a video link and shows a YouTube or Vimeo image, chosen by
 * params.mediaType. The factory create must set context, params, hideControls and creation before
 * the view is built. onCreateView first fills the input from params.placeholder, then, when the
 * shared link has a "video_id" attribute, replaces that text with the id and makes Done fully
 * opaque; a link without one dims Done. hideControls hides back and Done and uses colour 0;
 * otherwise the manifest colour is used. The view, and sometimes this fragment, is handed to
 * listener objects, and focusing the input clears it.
 */
package app.media.v2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import app.alert.sheet.ViewCapture
import com.google.android.material.button.MaterialButton

class MediaVideoTemplate : Fragment(), View.OnFocusChangeListener {

    /**
     * Must be non-null for YouTube and Vimeo types, because the image lookup dereferences it with
     * !!.
     */
    @JvmField var context: Context? = null
    @JvmField var params: MediaTemplateParams? = null
    lateinit var creation: TemplateViewCallbacks
    /**
     * Set only through create; it controls button visibility and colour but does not stop the
     * onResume animations.
     */
    private var hideControls: Boolean = false

    private var color: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_media, container, false)

        // The placeholder is written first so that a link's video_id below can overwrite it.
        view.findViewById<EditText>(R.id.media_top_edit_text).setText(params?.placeholder)

        // With no link value the whole block is skipped, and Done keeps the alpha and clickability
        // set in the layout.
        ManifestController.shared.link?.value?.let {
            if (it.getAttribute("video_id") != null) {
                view.findViewById<MaterialButton>(R.id.btn_media_Done).alpha = 1.0f

                view.findViewById<MaterialButton>(R.id.btn_media_Done).isClickable = true

                view.findViewById<EditText>(R.id.media_top_edit_text)
                        .setText(it.getAttribute("video_id").toString())
            } else {
                view.findViewById<MaterialButton>(R.id.btn_media_Done).alpha = 0.6f
                view.findViewById<MaterialButton>(R.id.btn_media_Done).isClickable = false
            }
        }

        if (hideControls) {
            view.findViewById<ImageView>(R.id.btn_media_back).visibility = View.GONE
            view.findViewById<MaterialButton>(R.id.btn_media_Done).visibility = View.GONE
            // Colour 0 is fully transparent, so the top bar background and Done text become
            // invisible.
            color = 0
        } else {
            view.findViewById<ImageView>(R.id.btn_media_back).visibility = View.VISIBLE
            view.findViewById<MaterialButton>(R.id.btn_media_Done).visibility = View.VISIBLE
            // hex_color_schema must be a string that Color.parseColor accepts, or this throws.
            color =
                    Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        }

        view.findViewById<MaterialButton>(R.id.btn_media_Done).setTextColor(color)

        view.findViewById<RelativeLayout>(R.id.top_bar_media).setBackgroundColor(color)

        // Types other than YouTube and Vimeo keep whatever image the layout defines.
        when (params?.mediaType) {
            MediaType.MEDIA_YOUTUBE -> view.findViewById<ImageView>(R.id.media_image).setImageDrawable(
                    ContextCompat.getDrawable(
                            context!!,
                            R.drawable.media_youtube
                    ))
            MediaType.MEDIA_VIMEO -> view.findViewById<ImageView>(R.id.media_image).setImageDrawable(
                    ContextCompat.getDrawable(
                            context!!,
                            R.drawable.media_vimeo
                    ))
            else -> {
            }
        }

        view.findViewById<EditText>(R.id.media_temp_edit_text_title).setText(params?.title)

        view.findViewById<EditText>(R.id.media_top_edit_text).addTextChangedListener(
                MediaTextWatcher(
                        view
                ))

        view.findViewById<ImageView>(R.id.media_editText_close).setOnClickListener(
                ClearClickListener(
                        view
                ))

        // The layout listener gets this fragment and the view.
        view.viewTreeObserver.addOnGlobalLayoutListener(MediaLoadListener(this, view))

        view.findViewById<ImageView>(R.id.btn_media_back).setOnClickListener(
                BackClickListener(
                        view,
                        this
                ))

        view.findViewById<MaterialButton>(R.id.btn_media_Done).setOnClickListener(
                DoneClickListener(
                        view,
                        this
                ))

        // The focus listener is attached after the text watcher, so clearing the text on focus
        // also reaches the watcher.
        view.findViewById<EditText>(R.id.media_top_edit_text).onFocusChangeListener =
                this// set on focus listener

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object MediaFactory {
        @JvmField val factory = this

        fun create(
                context: Context, mediaParams: MediaTemplateParams, hideControls: Boolean,
                fragmentCreation: TemplateViewCallbacks): MediaVideoTemplate {

            val fragment = MediaVideoTemplate().apply {
                this.context = context
                this.params = mediaParams
                this.hideControls = hideControls
                this.creation = fragmentCreation
            }
            return fragment
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each time the input gains focus it is emptied, which also removes a prefilled video_id
        // or placeholder; the cast means only EditTexts may register.
        val et = v as EditText
        if (et.hasFocus()) {
            requireView().findViewById<EditText>(R.id.media_top_edit_text).setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Both buttons are animated even when hideControls has set them to GONE.
        ViewCapture.startScaleAnimation(requireView().findViewById<ImageView>(R.id.btn_media_back),
                                        1.0f,
                                        200L
        )
        ViewCapture.startScaleAnimation(requireView().findViewById<MaterialButton>(R.id.btn_media_Done),
                                        1.0f,
                                        200L
        )
    }
}
