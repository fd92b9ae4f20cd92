/*
 * An ImageView that shifts its image vertically by where its list item sits inside a RecyclerView
 * on screen. After each measure, layout and image change it calls updateIfNeeded, which calls
 * updateParallax while needsUpdate is set. updateParallax needs a drawable, a listener and, when
 * scaling to fit, a laid-out size. getValues then records screen positions from the listener's
 * item view, and applyParallax builds the image matrix from them. A successful update clears
 * needsUpdate, so later calls do nothing until a caller sets it true again.
 */
package app.igen.spectrum.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.igen.spectrum.R
import app.lists.ui.ParallaxViewHolder

class ParallaxImageView(context: Context, attrs: AttributeSet) :
    ImageView(context, attrs) {

    private var listener: ParallaxListener? = null
    private val defaultRatio: Float = 1.2f
    private var parallaxRatio: Float = defaultRatio
    private val enabled: Boolean = true
    private var scaleToFit: Boolean = true
    @JvmField
    var needsUpdate: Boolean = true
    private var itemTop = -1
    private var parentHeight = -1
    private var parentTop = -1

    init {
        scaleType = ScaleType.MATRIX
        val a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxImageView, 0, 0)
        // attribute indices within the ParallaxImageView styleable
        parallaxRatio = a.getFloat(1, defaultRatio)
        scaleToFit = a.getBoolean(0, true)
        a.recycle()
    }

    fun setParallaxRatio(parallaxRatio: Float) {
        this.parallaxRatio = parallaxRatio
    }

    fun getListener(): ParallaxListener? = listener

    fun setListener(listener: ParallaxListener) {
        this.listener = listener
    }

    /**
     * Returns false and leaves the stored positions unchanged while the item view is detached; the
     * listener must be a ParallaxViewHolder whose parent is a RecyclerView, or the casts throw.
     */
    private fun getValues(): Boolean {
        val values = (listener!! as ParallaxViewHolder).let { track ->
            if (track.itemView.parent == null)
                null
            else {
                val itemLoc = IntArray(2)
                track.itemView.getLocationOnScreen(itemLoc)
                val parentLoc = IntArray(2)
                (track.itemView.parent as RecyclerView).getLocationOnScreen(parentLoc)
                intArrayOf(
                    itemLoc[1],
                    (track.itemView.parent as RecyclerView).measuredHeight,
                    parentLoc[1]
                )
            }
        }

        values?.run {
            itemTop = this[0]
            parentHeight = this[1]
            parentTop = this[2]
            return true
        }
        return false
    }

    fun applyParallax() {
        // Integer arithmetic runs in order: (parentTop + parentHeight) / 2 - itemTop, so parentTop
        // 100, parentHeight 1000 and itemTop 300 give 550 - 300 = 250.
        val itemCenter: Float = parentTop.plus(parentHeight).div(2).minus(itemTop).toFloat()

        var drawableHeight = drawable.intrinsicHeight
        val viewHeight: Int = measuredHeight
        var scale = 1f
        if (scaleToFit) {
            val drawableWidth = (width - paddingLeft - paddingRight)
            val drawableHeightFit = (height - paddingTop - paddingBottom)
            val intrinsicDrawableWidth = drawable.intrinsicWidth
            val intrinsicDrawableHeight = drawable.intrinsicHeight
            // Picks the larger factor so the image covers both padded dimensions: for a 100x200
            // image in a 300x300 area, 100*300 is not greater than 200*300, so scale is 300/100 =
            // 3 and the scaled height 600 overhangs by 300.
            scale =
                if (intrinsicDrawableWidth * drawableHeightFit > intrinsicDrawableHeight * drawableWidth) {
                    drawableHeightFit.toFloat() / intrinsicDrawableHeight.toFloat()
                } else {
                    drawableWidth.toFloat() / intrinsicDrawableWidth.toFloat()
                }
            drawableHeight = (drawableHeight * scale).toInt()
        }
        // Negative when the scaled image is shorter than the view.
        val imageOverhang = (drawableHeight - viewHeight).toFloat()

        // With itemCenter 250, parentHeight 1000, overhang 200 and ratio 1.2: 250/1000*200 = 50,
        // times 1.2 is 60, halved is 30, minus 100 gives -70, so the image moves up 70 pixels.
        val tox = (itemCenter / parentHeight * imageOverhang) * parallaxRatio / 2 - imageOverhang / 2

        val matrix = super.getImageMatrix()
        var parallaxHeight = tox
        if (scale != 1f) {
            matrix.setScale(scale, scale)
        }

        val temp = FloatArray(9)
        // temp[5] is the current vertical translation; translating by the difference leaves the
        // final offset equal to parallaxHeight even when setScale was skipped and an earlier
        // offset remains.
        matrix.getValues(temp)
        matrix.postTranslate(0f, parallaxHeight - temp[5])

        imageMatrix = matrix
        invalidate()
    }

    /**
     * Returns true only when positions were read and the matrix was applied.
     */
    @Synchronized
    fun updateParallax(): Boolean {
        if (drawable == null) {
            return false // couldn't update
        }
        if (scaleToFit && (width == 0 || height == 0)) {
            return false // not laid out yet
        }
        listener?.also {
            return if (getValues())
                applyParallax().run { true }
            else
                false
        } ?: return false
        return false
    }

    fun updateIfNeeded(): Boolean {
        // A failed update keeps needsUpdate true, so the next measure, layout or image change
        // retries it.
        needsUpdate = if (needsUpdate)
            !updateParallax()
        else
            needsUpdate
        return !needsUpdate
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateIfNeeded()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateIfNeeded()
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        updateIfNeeded()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateIfNeeded()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateIfNeeded()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateIfNeeded()
    }
}
