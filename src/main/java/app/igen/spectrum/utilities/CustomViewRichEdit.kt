/*
 * A layout that inflates custom_view_rich_text and shows either a caption TextView or a
 * RichEditor, never both, depending on a boolean attribute. The constructor reads the styled
 * attributes once to set text, color and font size. Other methods reach the inner "main"
 * FrameLayout through a small view cache to change its background and layout params.
 */
package app.igen.spectrum.utilities

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.alert.sheet.RichEditorLogListener
import app.cache.ParallaxStyles
import app.igen.spectrum.R
import jp.wasabeef.richeditor.RichEditor

class CustomViewRichEdit(context: Context,
                         attrs: AttributeSet
                )
    : RelativeLayout(context, attrs)
{

    lateinit var textView: TextView
    lateinit var richEditor : RichEditor

    init {
        inflate(context, R.layout.custom_view_rich_text, this)
        textView = findViewById(R.id.caption)
        richEditor = findViewById(R.id.richEditor)

        // Indexes into ParallaxStyles.customView: 1 is the caption text, 2 the color shared by
        // caption and editor font (default main_color), 3 the editor font size (default 14), and 4
        // the visibility flag (default false).
        val styledAttrs: TypedArray =
            context.obtainStyledAttributes(attrs, ParallaxStyles.customView)

        textView.text = styledAttrs.getString(1)
        textView.setTextColor(styledAttrs.getColor(2, this.resources.getColor(R.color.main_color)))
        richEditor.setPlaceholder(this.resources.getString(R.string.lorem_ipsum_complete))
        richEditor.setEditorFontColor(styledAttrs.getColor(2, this.resources.getColor(R.color.main_color)))
        richEditor.setFontSize(styledAttrs.getInt(3, 14))
        textView.setTextSize(14f)
        setTextViewVisibility(styledAttrs.getBoolean(4,false))
        // The recycle call comes after the last read, because a TypedArray can't be used once
        // recycled.
        styledAttrs.recycle()

        richEditor.setOnTextChangeListener(RichEditorLogListener.INSTANCE)
    }

    /**
     * The same text goes in as both placeholder and HTML content.
     */
    fun setRichEditorText(text: String) {
        richEditor.setPlaceholder(text)
        richEditor.html = text
    }

    /**
     * True shows the editor and hides the caption; false does the reverse.
     */
    fun setTextViewVisibility(visibility: Boolean) {

        if(visibility){
            richEditor.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }else if(!visibility){
            textView.visibility = View.VISIBLE
            richEditor.visibility = View.GONE
        }

    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun findCachedView(viewId: Int): View? {
        // A null lookup returns null without caching it, so a later call searches again.
        return viewCache.getOrPut(viewId) {
            findViewById(viewId) ?: return null
        }
    }

    /**
     * Returns the editor's current HTML, not the placeholder.
     */
    val placeHolder: String
        get() = richEditor.html

    val mainBackground: GradientDrawable
        get() {
            val f = findCachedView(R.id.main) as FrameLayout
            val drawable = f.background

            // Only valid while the frame's background is a GradientDrawable.
            return drawable as GradientDrawable
        }

    fun setMainBackground(drawable: Drawable) {
        val f = findCachedView(R.id.main) as FrameLayout
        f.background = drawable
    }

    /**
     * Calls passing RelativeLayout.LayoutParams land on this overload and size the inner frame,
     * not this view.
     */
    fun setLayoutParams(layoutParams: RelativeLayout.LayoutParams) {
        val r = findCachedView(R.id.main) as FrameLayout
        r.layoutParams = layoutParams
    }

    /**
     * The margin goes on the caption's left and right padding only; top and bottom are set to 0.
     */
    fun setInnerViewMargin(margin: Int) {
        textView.setPadding(margin, 0, margin,0)
    }
}
