/*
 * Binds a list of ScreenChooser rows into expandable cells and runs the shape animations inside
 * them. Binding sets labels, a per-row tint, and either the expanded first row or the collapsed
 * layout; the first bind of row 0 also starts a timed reveal of circles and lines. Taps go through
 * ChooserViewHolder.onClick. A tap on an expanded row hands its position to ChooseActivity. A tap
 * on a collapsed row slides the previous row out and back, rewinds that row's preview, moves the
 * activity's indicator and schedules a collapse after 6000 ms. The shared fields pView,
 * lastPosition, clickLocked, enabled and pendingRunnable link these steps, so row 0 must be bound
 * (which sets pView) before any collapsed row is tapped.
 */
package app.lists.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.alert.sheet.ColorBlender
import app.alert.sheet.ViewCapture
import app.igen.spectrum.R
import app.igen.spectrum.choose.ChooseActivity
import app.igen.spectrum.data.ManifestController
import app.model.ScreenChooser
import app.ui.choose.ScrollToCellRunnable
import app.dashboard.inflateLayout

import java.util.ArrayList
import kotlin.math.floor

/**
 * screens is read by index during binding and in onClick, so every position RecyclerView passes
 * must lie inside it. mContext supplies the display metrics and string resources.
 */
class ChooserAdapter(
    private val screens: ArrayList<ScreenChooser>,
    private val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same object as mContext, exposed as a Java field.
     */
    @JvmField val context: Context = mContext
    /**
     * Read only on the moving-down path, where offset minus the tapped cell's height sets where
     * the indicator lands. No code in this class assigns it, so it stays 0 unless it is set from
     * outside.
     */
    @JvmField var offset = 0
    /**
     * Height in pixels of the most recently tapped collapsed cell. onClick captures it before
     * computing the indicator target.
     */
    var cellHeight = 0
    /**
     * True when the tapped row lies below the previously expanded one. It chooses between the two
     * indicator formulas and between rewinding or dimming the previous row's preview.
     */
    var movingForward = false
    /**
     * Set on each accepted tap so that taps during an animation are ignored. The collapse runnable
     * clears it once the label has slid back to translation 0.
     */
    @JvmField var clickLocked = false
    /**
     * Becomes true when an expanded row is confirmed and handed to ChooseActivity. This class does
     * not set it back.
     */
    @JvmField var selectionPending = false
    /**
     * Horizontal shift applied to the tapped row's label; see the worked example in onClick.
     */
    var translateX = 0f
    /**
     * Position of the currently expanded row. onClick unwraps it with !!, and onBindViewHolder
     * uses it to spare that row from the collapse reset.
     */
    @JvmField var lastPosition: Int? = 0
    /**
     * Bound to the looper of the thread that constructs the adapter. It is used for posting and
     * cancelling pendingRunnable.
     */
    var handler = Handler()
    /**
     * Starts as a no-op, so removeCallbacks does nothing harmful before the first collapse is
     * scheduled.
     */
    var pendingRunnable = Runnable { }
    @JvmField var initialized = true
    /**
     * Makes the expanded-first-row setup in onBindViewHolder run only on the first bind of
     * position 0.
     */
    var firstBind = true
    /**
     * getLocationInWindow writes the previous row's x and then y here. Index 1 is the value the
     * indicator placement reads.
     */
    var cellLocation = IntArray(2)
    /**
     * Cleared after a confirmed selection, which makes onClick drop every later tap.
     */
    var enabled = true
    /**
     * Target widths in dp for a reveal line, indexed by the line view's numeric tag in
     * animateCellIn.
     */
    private val heights = listOf(50, 60, 45, 55, 40)
    @JvmField val alternateHeights = listOf(35, 80, 65, 75, 50)

    /**
     * Must be assigned before the first tap. onClick casts it to ChooseActivity, so any other
     * implementation throws ClassCastException there.
     */
    lateinit var itemSelectListener: ItemSelectListener
    /**
     * Root view of the currently expanded row. It is first set when position 0 is bound, then
     * replaced by each tapped row.
     */
    lateinit var pView: View
    /**
     * Label of the previously expanded row; onClick reads it to pick which preview container to
     * rewind.
     */
    lateinit var pLablel: String
    lateinit var cLabel: String


//***************************** normal cell animations *****************************

    fun prepareMoreAnimation(itemView: View, dismiss: Boolean) {
        // Like the other prepare methods, this puts the preview container back at translation 0,
        // opaque when dismiss is true and transparent otherwise, and then returns the shapes to
        // their start state. The frame is driven back to 145 dp over 20 ms only when its height
        // differs. At densityDpi 480 that target is 480 / 160 * 145 = 435 px.
        itemView.findViewById<RelativeLayout>(R.id.moreAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.moreAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.moreAnim).alpha = 0f
        }
        val container = itemView.findViewById<View>(R.id.more_frame)
        val density = mContext.resources.displayMetrics.xdpi
        val currentHeight = (
            mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                145
        ).toInt()
        if (container.height != currentHeight) {
            animateHeight(container, 20,
                (
                    mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                        145).toInt(), {})
            // The frame and its three circles are then hidden, the circles at scale 0, with the
            // circle container at translation 0.
            itemView.findViewById<View>(R.id.more_frame).translationY = 0f
            itemView.findViewById<View>(R.id.more_frame).alpha = 0f
            itemView.findViewById<View>(R.id.more_circle_1).scaleX = 0f
            itemView.findViewById<View>(R.id.more_circle_1).scaleY = 0f
            itemView.findViewById<View>(R.id.more_circle_2).scaleX = 0f
            itemView.findViewById<View>(R.id.more_circle_2).scaleY = 0f
            itemView.findViewById<View>(R.id.more_circle_3).scaleX = 0f
            itemView.findViewById<View>(R.id.more_circle_3).scaleY = 0f
            itemView.findViewById<LinearLayout>(R.id.more_circle_container).translationY = 0f
        }
    }

    /**
     * Resets the promo container the same way, then uses the slash's scaleY as the sign that the
     * animation has played. Only when that value is exactly 1 are the slash, both circles and the
     * inner view collapsed, the inner view to width 0 in 0 ms.
     */
    fun preparePromoAnimation(view: View, dismiss: Boolean) {
        view.findViewById<RelativeLayout>(R.id.promoAnim).translationY = 0f
        if (dismiss) {
            view.findViewById<RelativeLayout>(R.id.promoAnim).alpha = 1f
        } else {
            view.findViewById<RelativeLayout>(R.id.promoAnim).alpha = 0f
        }
        val scaleY = view.findViewById<View>(R.id.promo_slash).scaleY
        if (scaleY == 1f) {
            view.findViewById<View>(R.id.cell_invisible_promo_inner).alpha = 0f
            view.findViewById<View>(R.id.promo_slash).scaleY = 0f
            view.findViewById<View>(R.id.promo_circle_bottom).scaleY = 0f
            view.findViewById<View>(R.id.promo_circle_bottom).scaleX = 0f
            view.findViewById<View>(R.id.promo_circle_top).scaleX = 0f
            view.findViewById<View>(R.id.promo_circle_top).scaleY = 0f
            animateWidth(view.findViewById(R.id.cell_invisible_promo_inner), 0, 0, {})
        }
    }

    /**
     * A non-zero width on the first content line means the animation has run. In that case all
     * five lines shrink to 0 over 1 ms and the rectangle drops to scale 0. A line already at width
     * 0 leaves the children untouched.
     */
    fun prepareContentAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.contentAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.contentAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.contentAnim).alpha = 0f
        }
        val width = itemView.findViewById<View>(R.id.content_line_1).width
        if (width != 0) {
            animateWidth(itemView.findViewById(R.id.content_line_1), 1, 0, {})
            animateWidth(itemView.findViewById(R.id.content_line_2), 1, 0, {})
            animateWidth(itemView.findViewById(R.id.content_line_3), 1, 0, {})
            animateWidth(itemView.findViewById(R.id.content_line_4), 1, 0, {})
            animateWidth(itemView.findViewById(R.id.content_line_5), 1, 0, {})
            itemView.findViewById<View>(R.id.content_rect).scaleY = 0f
            itemView.findViewById<View>(R.id.content_rect).scaleX = 0f
        }
    }

    /**
     * Uses the width of feeds_line1_1 as the has-run check. When it is non-zero, the three
     * rectangles go to scale 0 and their six lines shrink to width 0 over 5 ms each.
     */
    fun prepareFeedsAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.feedsAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.feedsAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.feedsAnim).alpha = 0f
        }
        val width = itemView.findViewById<View>(R.id.feeds_line1_1).width
        if (width != 0) {
            itemView.findViewById<View>(R.id.rect1).scaleX = 0f
            itemView.findViewById<View>(R.id.rect1).scaleY = 0f

            animateWidth(itemView.findViewById(R.id.feeds_line1_1), 5, 0, {})
            animateWidth(itemView.findViewById(R.id.feeds_line1_2), 5, 0, {})

            itemView.findViewById<View>(R.id.rect2).scaleX = 0f
            itemView.findViewById<View>(R.id.rect2).scaleY = 0f
            animateWidth(itemView.findViewById(R.id.feeds_line2_1), 5, 0, {})
            animateWidth(itemView.findViewById(R.id.feeds_line2_2), 5, 0, {})

            itemView.findViewById<View>(R.id.rect3).scaleX = 0f
            itemView.findViewById<View>(R.id.rect3).scaleY = 0f
            animateWidth(itemView.findViewById(R.id.feeds_line3_1), 5, 0, {})
            animateWidth(itemView.findViewById(R.id.feeds_line3_2), 5, 0, {})
        }
    }

    /**
     * Unlike the width-checked resets, this one always runs. The top view is driven to 130 dp in 0
     * ms, the lines and pins are hidden, and the pins are offset by -113, -80 and -55 dp
     * vertically.
     */
    fun prepareMapAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.mapAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.mapAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.mapAnim).alpha = 0f
        }
        animateHeight(itemView.findViewById(R.id.map_top_view), 0,  ViewCapture.dpToPx(mContext, 130).toInt() , {})
        itemView.findViewById<View>(R.id.map_line_left).alpha = 0f
        itemView.findViewById<View>(R.id.map_line_right).alpha = 0f
        itemView.findViewById<View>(R.id.map_line_top).layoutParams.height = 0
        itemView.findViewById<ImageView>(R.id.map_pin_left).alpha = 0f
        itemView.findViewById<ImageView>(R.id.map_pin_right).alpha = 0f
        itemView.findViewById<ImageView>(R.id.map_pin_top).alpha = 0f
        itemView.findViewById<ImageView>(R.id.map_pin_left).translationY = ViewCapture.dpToPx(mContext, -113)
        itemView.findViewById<ImageView>(R.id.map_pin_right).translationY = ViewCapture.dpToPx(mContext, -80)
        itemView.findViewById<ImageView>(R.id.map_pin_top).translationY = ViewCapture.dpToPx(mContext, -55)
    }

    /**
     * The height of media_anim_top is the has-run check. When it is non-zero, the image scales to
     * 0, the top view shrinks to 0 over 5 ms, the seek container hides and the circle returns to
     * translationX 0.
     */
    fun prepareMediaAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.mediaAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.mediaAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.mediaAnim).alpha = 0f
        }
        val height = itemView.findViewById<View>(R.id.media_anim_top).height
        if (height != 0) {
            itemView.findViewById<ImageView>(R.id.media_anim_image).scaleX = 0f
            itemView.findViewById<ImageView>(R.id.media_anim_image).scaleY = 0f
            animateHeight(itemView.findViewById(R.id.media_anim_top), 5, 0, {})
            itemView.findViewById<RelativeLayout>(R.id.seekContainer).alpha = 0f
            itemView.findViewById<View>(R.id.media_circle).translationX = 0f
        }
    }

    /**
     * Runs without a check: the frame, the image and all five lines are hidden, and the image and
     * lines are also set to scale 0.
     */
    fun prepareServiceAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.serviceAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.serviceAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.serviceAnim).alpha = 0f
        }
        itemView.findViewById<View>(R.id.service_frame).alpha = 0f
        itemView.findViewById<ImageView>(R.id.service_img).scaleY = 0f
        itemView.findViewById<ImageView>(R.id.service_img).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_1).alpha = 0f
        itemView.findViewById<View>(R.id.service_line_1).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_1).scaleY = 0f
        itemView.findViewById<View>(R.id.service_line_2).alpha = 0f
        itemView.findViewById<View>(R.id.service_line_2).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_2).scaleY = 0f
        itemView.findViewById<View>(R.id.service_line_3).alpha = 0f
        itemView.findViewById<View>(R.id.service_line_3).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_3).scaleY = 0f
        itemView.findViewById<View>(R.id.service_line_4).alpha = 0f
        itemView.findViewById<View>(R.id.service_line_4).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_4).scaleY = 0f
        itemView.findViewById<View>(R.id.service_line_5).alpha = 0f
        itemView.findViewById<View>(R.id.service_line_5).scaleX = 0f
        itemView.findViewById<View>(R.id.service_line_5).scaleY = 0f
    }

    /**
     * Returns the reveal row to its start state: each of the five circles at scale 0 and each line
     * at width 0. Line widths go through layoutParams directly, so they show on the view's next
     * layout. startRevealSequence calls this before growing them again.
     */
    fun resetListAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.listAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.listAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.listAnim).alpha = 0f
        }
        itemView.findViewById<RelativeLayout>(R.id.listAnim).translationY = 0f
        itemView.findViewById<View>(R.id.circle1).scaleX = 0f
        itemView.findViewById<View>(R.id.circle1).scaleY = 0f
        itemView.findViewById<View>(R.id.line1).layoutParams.width = 0
        itemView.findViewById<View>(R.id.circle2).scaleX = 0f
        itemView.findViewById<View>(R.id.circle2).scaleY = 0f
        itemView.findViewById<View>(R.id.line2).layoutParams.width = 0
        itemView.findViewById<View>(R.id.circle3).scaleX = 0f
        itemView.findViewById<View>(R.id.circle3).scaleY = 0f
        itemView.findViewById<View>(R.id.line3).layoutParams.width = 0
        itemView.findViewById<View>(R.id.circle4).scaleX = 0f
        itemView.findViewById<View>(R.id.circle4).scaleY = 0f
        itemView.findViewById<View>(R.id.line4).layoutParams.width = 0
        itemView.findViewById<View>(R.id.circle5).scaleX = 0f
        itemView.findViewById<View>(R.id.circle5).scaleY = 0f
        itemView.findViewById<View>(R.id.line5).layoutParams.width = 0
    }

    /**
     * The dismiss flag is not read here. The action container is always made opaque, and its image
     * and keyboard are hidden at translation 0.
     */
    fun prepareActionAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.actionAnim).translationY = 0f
        itemView.findViewById<RelativeLayout>(R.id.actionAnim).alpha = 1f
        itemView.findViewById<ImageView>(R.id.action_img).translationY = 0f
        itemView.findViewById<ImageView>(R.id.action_img).alpha = 0f
        itemView.findViewById<ImageView>(R.id.action_keyboard).translationY = 0f
        itemView.findViewById<ImageView>(R.id.action_keyboard).alpha = 0f
    }

    /**
     * Hides the image and sets both bars to height 0 through layoutParams.
     */
    fun prepareImageAnimation(itemView: View, dismiss: Boolean) {
        itemView.findViewById<RelativeLayout>(R.id.imageAnim).translationY = 0f
        if (dismiss) {
            itemView.findViewById<RelativeLayout>(R.id.imageAnim).alpha = 1f
        } else {
            itemView.findViewById<RelativeLayout>(R.id.imageAnim).alpha = 0f
        }
        itemView.findViewById<ImageView>(R.id.image_anim_image).alpha = 0f
        itemView.findViewById<View>(R.id.image_anim_top).layoutParams.height = 0
        itemView.findViewById<View>(R.id.image_anim_bottom).layoutParams.height = 0
    }

// views

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is always a ChooserViewHolder, because onCreateViewHolder builds only that
        // type. pLablel takes the bound row's label on every bind; onClick overwrites it from
        // lastPosition before reading it.
        val viewHolder = holder as ChooserViewHolder
        val screen = screens[position]
        (viewHolder.cellView.findViewById<View>(R.id.chooser_cell_label) as TextView).text = screen.label
        (viewHolder.cellView.findViewById<View>(R.id.chooser_cell_desc) as TextView).text = screen.desc
        pLablel = screen.label
        (viewHolder.cellView.findViewById<View>(R.id.chooser_cell_invisible_label) as TextView).text = screen.label
        // The first bind of row 0 shows the row expanded: 191 dp tall (573 px at densityDpi 480),
        // with the invisible view, description and list preview visible. This row is also recorded
        // as pView and lastPosition.
        if (position == 0 && firstBind) {
            viewHolder.cellView.layoutParams.height = (
                mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                    191
            ).toInt()
            viewHolder.cellView.findViewById<View>(R.id.cell_invisible_view).visibility = View.VISIBLE
            viewHolder.cellView.findViewById<View>(R.id.chooser_cell_desc).visibility = View.VISIBLE
            viewHolder.cellView.findViewById<View>(R.id.listAnim).visibility = View.VISIBLE
            // Start the reveal sequence with a delay
            Handler(Looper.getMainLooper()).postDelayed({
                startRevealSequence(viewHolder.cellView)
            }, 250)
            // Grows the label to 1.2 using scaleView's default 300 ms. A later tap on another row
            // shrinks it back to 1.
            scaleView(viewHolder.cellView.findViewById(R.id.chooser_cell_label), .6f * 2f)
            pView = viewHolder.cellView
            lastPosition = position
            pLablel = screens[position].label
            // The label is pulled left by half the cell width plus 20 dp. For a 1080 px cell at
            // densityDpi 480 that is 540 + 60 = 600 px, so translationX goes to -600.
            val dpToPx = (viewHolder.cellView.width * .5) + ( mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 20)
            animateTranslationX(viewHolder.cellView.findViewById(R.id.chooser_cell_label), -dpToPx.toFloat())
            // Cleared so that later binds of row 0 follow the same rules as the other rows.
            firstBind = false
        } else if (position != lastPosition) {
            // A recycled view may still look expanded from another row. This row gets the layout's
            // collapsed state, so that one tap expands it instead of confirming it.
            viewHolder.cellView.layoutParams.height = ViewCapture.dpToPx(mContext, 74).toInt()
            viewHolder.cellView.findViewById<View>(R.id.cell_invisible_view).visibility = View.INVISIBLE
            viewHolder.cellView.findViewById<View>(R.id.chooser_cell_desc).visibility = View.INVISIBLE
            viewHolder.cellView.findViewById<View>(R.id.listAnim).visibility = View.INVISIBLE
            // The label's scale and offset are reset without animation, which undoes the 1.2 scale
            // and the shift an expanded row leaves behind.
            viewHolder.cellView.findViewById<View>(R.id.chooser_cell_label).scaleX = 1f
            viewHolder.cellView.findViewById<View>(R.id.chooser_cell_label).scaleY = 1f
            viewHolder.cellView.findViewById<View>(R.id.chooser_cell_label).translationX = 0f
        }
        // The tint comes from the manifest's hex schema. If the manifest or the schema is null,
        // toString gives "null" and Color.parseColor throws IllegalArgumentException, so the
        // manifest must be loaded before the list binds.
        val manifest = ManifestController.shared.manifest
        val hex = manifest?.hex_color_schema
        val baseColor = Color.parseColor(hex.toString())
        // Each row gets a blend factor that falls with position. With 9 screens, row 0 gets 9 / 9
        // = 1.0 and row 4 gets 5 / 9 ≈ 0.56.
        val alpha: Float = (screens.size - position) / 9f
        viewHolder.cellView.setBackgroundColor(ColorBlender.blend(baseColor,alpha))
        viewHolder.cellView.findViewById<View>(R.id.labelContainer)
            .setBackgroundColor(ColorBlender.blend(baseColor, alpha))
        // Rows 2 and 4 carry the tint onto inner views as well: the map top view at row 2, and the
        // media circle and seek line drawables at row 4 via setTint.
        if (position == 2) {
            viewHolder.cellView.findViewById<View>(R.id.map_top_view)
                .setBackgroundColor(ColorBlender.blend(baseColor, alpha))
        } else if (position == 4) {
            val mediaColor = ColorBlender.blend(baseColor, alpha)
            viewHolder.cellView.findViewById<View>(R.id.media_circle)
                .background.setTint(mediaColor)
            viewHolder.cellView.findViewById<View>(R.id.media_seek_line)
                .background.setTint(mediaColor)
        }
    }

    /**
     * Plays the list preview's reveal. After a reset to the start state, circle 1 and its line
     * animate at once, then circles 2 to 5 start in 132 ms steps (132, 264, 396 and 528 ms).
     */
    fun startRevealSequence(itemView: View) {
        // Reset the list animation
        resetListAnimation(itemView, true)
        // Make the list animation visible
        itemView.findViewById<RelativeLayout>(R.id.listAnim).alpha = 1f
        // First animate the first circle and its line
        val invisibleView = itemView.findViewById<View>(R.id.circle1)
        // The tag of line1 must be a numeric string from 0 to 4 for animateCellIn's lookup into
        // heights. Anything else throws when it is parsed or indexed.
        val labelContainer = itemView.findViewById<View>(R.id.line1)
        animateCellIn(invisibleView, labelContainer, {})
        // Then start the rest of the animations one after another
        Handler(Looper.getMainLooper()).postDelayed({circle2(itemView)}, 132)
        Handler(Looper.getMainLooper()).postDelayed({circle3(itemView)}, 264)
        Handler(Looper.getMainLooper()).postDelayed({circle4(itemView)}, 396)
        Handler(Looper.getMainLooper()).postDelayed({circle5(itemView)}, 528)
    }

    /**
     * Pops the circle to 1.2 over 160 ms and settles it at 0.85 when that ends, while the line
     * grows to its tag's dp width over 200 ms. Example: tag "2" picks heights[2] = 45 dp, which
     * becomes 135 px at densityDpi 480. callback fires when the width animation ends. The returned
     * set is the scale animation only.
     */
    fun animateCellIn(cellView: View, labelContainer: View, callback: () -> Unit): AnimatorSet {
        val set = animateScale(cellView, 1.2f, 160,
            visibleAtEnd = true, endScale = 0.85f,
            pivotAtTop = false)
        val density = mContext.resources.displayMetrics.xdpi
        // the line's tag indexes its target width in dp
        val width = heights[Integer.parseInt(labelContainer.tag as String)]
        val animateWidth = (
            mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * width
        ).toInt()
        animateWidth(labelContainer, 200, animateWidth, callback)
        return set
    }

    /**
     * Unlike circles 3 to 5, circle 2's line grows at the same time as the circle pops, to 20 dp
     * over 200 ms.
     */
    private fun circle2(itemView: View) {
        val density = mContext.resources.displayMetrics.xdpi
        val newWidth = (
            mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                20
        ).toInt()
        animateWidth(itemView.findViewById(R.id.line2), 200, newWidth) {}
        animateScale(itemView.findViewById(R.id.circle2), 1.2f, 160,
            visibleAtEnd = true, endScale = 0.85f,
            pivotAtTop = false
        ) {}
    }

    private fun circle3(itemView: View) {
        animateScale(itemView.findViewById(R.id.circle3), 1.2f, 160,
            visibleAtEnd = true, endScale = 0.85f,
            pivotAtTop = false
        ) {
            val density = mContext.resources.displayMetrics.xdpi
            val newHeight =
                (
                    mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                        22).toInt()
            animateWidth(itemView.findViewById(R.id.line3), 200, newHeight, {})
        }
    }

    private fun circle4(itemView: View) {
        animateScale(itemView.findViewById(R.id.circle4), 1.2f, 160,
            visibleAtEnd = true, endScale = 0.85f,
            pivotAtTop = false,
            endAction = {
                val density = mContext.resources.displayMetrics.xdpi
                val newHeight =
                    (
                        mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                            20).toInt()
                animateWidth(itemView.findViewById(R.id.line4), 200, newHeight, {})
            })
    }

    private fun circle5(itemView: View) {
        animateScale(itemView.findViewById(R.id.circle5), 1.2f, 160,
            visibleAtEnd = true, endScale = 0.85f,
            pivotAtTop = false,
            endAction = {
                val density = mContext.resources.displayMetrics.xdpi
                val newHeight =
                        (
                        mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT *
                            10).toInt()
                animateWidth(itemView.findViewById(R.id.line5), 200, newHeight) {}
            })
    }

    override fun getItemCount(): Int {
        return screens.size
    }

    /**
     * All rows share the chooser_cell layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.chooser_cell, false)
        return ChooserViewHolder(view)
    }

    // Create the ViewHolder to hold the views for each item in the chooser
    inner class ChooserViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The inner class reads and writes the adapter's shared state directly. The whole cell
         * view is the click target, so a tap anywhere in the row reaches onClick.
         */
        @JvmField
        var cellView: View = view

        init {
            view.setOnClickListener(this)
        }

            // action that triggers the selection animations
            override fun onClick(currentView: View) {
                // Taps are dropped while clickLocked is set or after enabled is cleared. A visible
                // description marks this row as expanded, so the tap confirms it. Otherwise the
                // tap expands this row and collapses the previous one, pView.
                if (clickLocked || !enabled) return
                if (cellView.findViewById<View>(R.id.chooser_cell_desc).visibility == View.VISIBLE) {
                    // Confirm path: the pending collapse is cancelled so it cannot shrink the row
                    // during the handoff, and enabled is cleared so no later tap gets through.
                    val position = adapterPosition
                    clickLocked = true
                    handler.removeCallbacks(pendingRunnable)
                    selectionPending = true
                    (itemSelectListener as ChooseActivity).onItemSelected(position, currentView)
                    enabled = false
                } else {
                    // Expand path. invisibleView and cellLocation are taken from the previous row
                    // before pView is replaced near the end of this block.
                    clickLocked = true
                    val invisibleView = pView.findViewById<View>(R.id.cell_invisible_view)
                    pView.findViewById<View>(R.id.cell_invisible_view).getLocationInWindow(cellLocation)
                    cellHeight = currentView.height
                    Log.d("normal new  cell Height", cellHeight.toString())
                    scaleView(pView.findViewById(R.id.chooser_cell_label), 1f)
                    // The new label grows to 1.2 over 300 ms while the previous one shrinks back
                    // to 1. A ChooserAnimationListener built from the tapped view and this adapter
                    // is attached to the grow animation.
                    animateScale(cellView.findViewById(R.id.chooser_cell_label), 1.2f, 300, false).addListener(ChooserAnimationListener(currentView, this@ChooserAdapter))
                    Log.d("x", cellView.findViewById<TextView>(R.id.chooser_cell_desc).translationX.toString())
                    // The label shift comes from where the previous row's description ends.
                    // Example, taking dpToPx(20) as 60 px: a 1080 px row and a 400 px description
                    // give targetMoreX = 1080 - 460 = 620. A label at x 40 that is 200 px wide
                    // leaves availableSpace = 1080 - 240 = 840, so translateX = -(620 - 840) - 20
                    // = 200.
                    val targetMoreX = currentView.width - (pView.findViewById<TextView>(R.id.chooser_cell_desc).width + ViewCapture.dpToPx(mContext, 20))
                    val currentLabelX = currentView.findViewById<TextView>(R.id.chooser_cell_label)
                    val currentLabelRight = currentLabelX.x + currentLabelX.width
                    val viewWidth = currentView.width
                    val availableSpace = viewWidth - currentLabelRight
                    translateX = -(targetMoreX - availableSpace) - (currentLabelX.width * .1f)
                    currentView.findViewById<TextView>(R.id.chooser_cell_label).animate()
                        .translationX(translateX)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(200)
                        .start()
                    animateTranslationX(pView.findViewById(R.id.chooser_cell_label), 0f)
                    // The rebind happens in a later layout pass, after lastPosition has been set
                    // to this row, so onBindViewHolder does not apply its collapse reset to it.
                    notifyItemChanged(adapterPosition)
                    movingForward = false
                    // lastPosition still holds the previous row here, so this compares the new row
                    // against the old one.
                    if (adapterPosition > lastPosition!!) movingForward = true
                    val endOfCellX = offset - cellHeight
                    // The previous row slides 700 px up over 160 ms, then slideUp brings it back
                    // from -700 to 0 over another 160 ms.
                    val slidingView = pView
                    val slideOut = ValueAnimator.ofFloat(0f, -700f)
                    slideOut.duration = 160
                    // slidingView is captured so that these listeners keep acting on the old row
                    // after pView is reassigned below.
                    slideOut.addUpdateListener { animation ->
                        slidingView.translationY = animation.animatedValue as Float
                    }
                    slideOut.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            slideUp(slidingView)
                        }
                    })
                    slideOut.start()
                    val targetViewY = pView
                    // pLablel is refreshed from lastPosition because binds since the last tap may
                    // have overwritten it.
                    pLablel = screens[lastPosition!!].label
                    cLabel = screens[adapterPosition].label
                    handler.removeCallbacks(pendingRunnable)
                    val label = pLablel
                    // The previous row's label selects its preview container. Moving up, the
                    // container snaps to scale 1 and alpha 0 through a zero-length animation, and
                    // its end action calls the matching prepare or reset method with dismiss true.
                    // Moving down, the container goes to translationY dpToPx(0) with zero duration
                    // and is set to half alpha. A label that matches none of these strings leaves
                    // the previews as they are.
                    when {
                        label == mContext.getString(R.string.lists) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.listAnim), 1f, 0f, 0L) { resetListAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.listAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.listAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.feeds) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.feedsAnim), 1f, 0f, 0L) { prepareFeedsAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.feedsAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.feedsAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.maps) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.mapAnim), 1f, 0f, 0L) { prepareMapAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.mapAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.mapAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.images) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.imageAnim), 1f, 0f, 0L) { prepareImageAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.imageAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.imageAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.media) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.mediaAnim), 1f, 0f, 0L) { prepareMediaAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.mediaAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.mediaAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.actions) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.actionAnim), 1f, 0f, 0L) { prepareActionAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.actionAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.actionAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.promo) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.promoAnim), 1f, 0f, 0L) { preparePromoAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.promoAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.promoAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.services) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.serviceAnim), 1f, 0f, 0L) { prepareServiceAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.serviceAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.serviceAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.content) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.contentAnim), 1f, 0f, 0L) { prepareContentAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.contentAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.contentAnim).alpha = .5f
                            }
                        }
                        label == mContext.getString(R.string.more) -> {
                            if (!movingForward) {
                                animateScaleAndAlpha(targetViewY.findViewById<RelativeLayout>(R.id.moreAnim), 1f, 0f, 0L) { prepareMoreAnimation(targetViewY, true) }
                            } else {
                                translateYThen(targetViewY.findViewById<RelativeLayout>(R.id.moreAnim), ViewCapture.dpToPx(mContext,0).toFloat(), 0F, {})
                                targetViewY.findViewById<RelativeLayout>(R.id.moreAnim).alpha = .5f
                            }
                        }
                    }

                    // Indicator end position: moving down it is currentView.y - (offset -
                    // cellHeight - 22 dp), and moving up it is currentView.y + 22 dp. Example at
                    // densityDpi 320 (22 dp = 44 px) with the row at y 300: moving up gives 344.
                    // Moving down with offset 900 and cellHeight 200 gives 300 - (700 - 44) =
                    // -356.
                    val activity = itemSelectListener as ChooseActivity
                    val position = adapterPosition
                    val targetY: Float
                    if (movingForward) {
                        val currentViewBottom = currentView.y
                        val contextPixelHeight = activity.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 22
                        targetY = currentViewBottom - (endOfCellX - contextPixelHeight)
                    } else {
                        val currentViewY = currentView.y
                        val contextY = activity.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 22
                        targetY = currentViewY + contextY
                    }
                    // The indicator's y is first placed 23 dp (rounded down) above the y in the
                    // activity adapter's cellLocation. Its translationY then runs to targetY over
                    // 500 ms, and ScrollToCellRunnable runs at the end.
                    activity.binding.indicator.y = activity.adapter.cellLocation[1] -
                        floor(activity.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 23)
                    activity.binding.indicator.alpha = 1f
                    activity.binding.indicator.animate()
                        .translationY(targetY)
                        .setDuration(500)
                        .withEndAction(ScrollToCellRunnable(
                            activity,
                            position,
                            currentView))
                        .start()
                    // The tapped row becomes the expanded row. The previous row's invisible view
                    // is hidden through the reference captured before pView changed.
                    pView = currentView
                    lastPosition = adapterPosition
                    invisibleView.findViewById<View>(R.id.cell_invisible_view).visibility = View.INVISIBLE
                    handler.removeCallbacks(pendingRunnable)
                    // This collapses the now-expanded cell if no other tap comes within 6000 ms.
                    // It shrinks the label back to 1, hides the description, slides the label home
                    // and hides the indicator; taps are taken again once the label is home. Every
                    // click removes the previous runnable first, so only the latest one can fire.
                    pendingRunnable = Runnable {
                        clickLocked = true
                        scaleView(pView.findViewById(R.id.chooser_cell_label), 1f)
                        pView.findViewById<View>(R.id.chooser_cell_desc).visibility = View.INVISIBLE
                        pView.findViewById<TextView>(R.id.chooser_cell_label)
                            .animate()
                            .translationX(0f)
                            .setDuration(200)
                            .setInterpolator(AccelerateInterpolator())
                            .withEndAction { clickLocked = false }
                            .start()
                        (itemSelectListener as ChooseActivity).binding.indicator.alpha = 0f
                    }
                    handler.postDelayed(pendingRunnable, 6000)
                }
            }


    }

    /**
     * Pops cellView to 1.2 over 260 ms and settles it at 1, while labelContainer grows to 48 dp
     * and descContainer to 37 dp, both over 300 ms. callback is tied only to the description's
     * width animation.
     */
    fun animateReveal(cellView: View, labelContainer: View, descContainer: View, callback: () -> Unit) {
        animateScale(cellView, 1.2f, 260, true, 1f, false)
        val density = mContext.resources.displayMetrics.xdpi
        val labelContainerWidth = (
            mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 48
        ).toInt()
        animateWidth(labelContainer, 300, labelContainerWidth, {})

        val density2 = mContext.resources.displayMetrics.xdpi
        val descContainerWidth =  (
            mContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 37
        ).toInt()
        animateWidth(descContainer, 300, descContainerWidth, callback)

    }

    // animations
    fun animateScale(
        view: View,
        scale: Float,
        duration: Long,
        visibleAtEnd: Boolean,
        endScale: Float = 1f,
        pivotAtTop: Boolean = false,
        endAction: () -> Unit = {}
    ): AnimatorSet {
        // Scales both axes together from the view's current scale, on an accelerating curve.
        // pivotY moves to the top only when pivotAtTop is true; otherwise the existing pivot
        // stays. At the end, visibleAtEnd starts a second scale to endScale through scaleView, and
        // endAction runs in either case. Android also calls onAnimationEnd after a cancel, so
        // endAction runs then too.
        if (pivotAtTop) {
            view.pivotY = 0f
        }
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale)
        scaleX.duration = duration
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)
        scaleY.duration = duration
        set.playTogether(scaleX, scaleY)
        set.interpolator = AccelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (visibleAtEnd) {
                    scaleView(view, endScale)
                }
                endAction.invoke()
            }
        })
        set.start()
        return set
    }

    /**
     * No duration is set, so the animator default of 300 ms applies, and nothing is notified when
     * the scale ends.
     */
    private fun scaleView(view: View, scale: Float) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, scale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)
        )
        set.interpolator = AccelerateInterpolator()
        set.start()
    }

    /**
     * Scale and alpha both start from 0, so the view jumps to 0 before animating to scale and
     * toAlpha. With duration 0, as onClick uses it, the values land on their end values with no
     * visible transition and endAction follows.
     */
    private fun animateScaleAndAlpha(
        view: View,
        scale: Float,
        toAlpha: Float,
        duration: Long,
        endAction: () -> Unit
    ) {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, scale)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, scale)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, toAlpha)
        alpha.duration = duration
        alpha.interpolator = LinearInterpolator()
        scaleY.interpolator = LinearInterpolator()
        scaleY.duration = duration
        scaleX.duration = duration
        scaleX.interpolator = LinearInterpolator()
        set.playTogether(scaleX, scaleY, alpha)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction.invoke()
            }
        })
        set.start()
    }

    /**
     * Interpolates from measuredHeight to toHeight, writing each step into layoutParams.height. A
     * view that has not been measured starts from 0. endAction is wired to both the cancel and the
     * end callbacks.
     */
    fun animateHeight(
        view: View,
        duration: Long,
        toHeight: Int,
        endAction: () -> Unit = {}
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(view.measuredHeight, toHeight)
        animator.addUpdateListener { animation ->
            val currentHeight = animation.animatedValue as Int
            view.layoutParams.height = currentHeight
            view.requestLayout() // This forces the view to redraw and occupy the new space
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                endAction.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                endAction.invoke()
            }

       })

        animator.duration = duration
        animator.start()
        return animator
    }





    /**
     * Width counterpart of animateHeight: it runs from measuredWidth to toWidth through
     * layoutParams.width. endAction runs from onAnimationEnd, which Android also calls after a
     * cancel.
     */
    fun animateWidth(view: View, duration: Long, toWidth: Int, endAction: () -> Unit) {
        val animator = ValueAnimator.ofInt(view.measuredWidth, toWidth)
        animator.addUpdateListener { animation ->
            val currentWidth = animation.animatedValue as Int
            view.layoutParams.width = currentWidth
            view.requestLayout() // This forces the view to redraw and occupy the new space
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction.invoke()
            }
        })

        animator.duration = duration
        animator.start()
    }




    /**
     * moveDuration is truncated to whole milliseconds, so 0F moves the view at once. onDone runs
     * only when the move finishes normally, because ViewPropertyAnimator skips end actions on
     * cancel.
     */
    fun translateYThen(view: View, endY: Float, moveDuration: Float, onDone: () -> Unit) {
        view.animate()
            .translationY(endY)
            .setDuration(moveDuration.toLong())
            .withEndAction(onDone)
            .start()
    }

    /**
     * translationY starts from the view's y (its layout top plus its current translation) and
     * alpha starts from 0. Both move linearly over moveSpeed ms, and endAction runs at the end.
     */
    fun animateTranslationYAndAlpha(
        view: View,
        toY: Float,
        toAlpha: Float,
        moveSpeed: Long,
        endAction: () -> Unit = {}
    ) {
        val set = AnimatorSet()
        val transY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.y, toY)
        val moveY: ObjectAnimator = transY
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, toAlpha)
        alpha.duration = moveSpeed
        alpha.interpolator = LinearInterpolator()
        moveY.duration = moveSpeed
        moveY.interpolator = LinearInterpolator()
        set.playTogether(moveY, alpha)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction.invoke()
            }
        })
        set.start()
    }

    /**
     * Slides the view's translationX to toX over 200 ms on an accelerating curve. The listener
     * added after start has an empty body.
     */
    private fun animateTranslationX(view: View, toX: Float) {
        val scaleY = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, toX)
        scaleY.duration = 200
        scaleY.interpolator = AccelerateInterpolator()
        scaleY.start()
        scaleY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })
    }

     /**
      * Second half of the slide pair started in onClick: translationY runs from -700 back to 0
      * over 160 ms, which returns a view that slideOut left at -700 to its place.
      */
     fun slideUp(view: View) {
        // Create ValueAnimator for translation
        val animator = ValueAnimator.ofFloat(-700f, 0f)
        animator.duration = 160 // Animation duration in milliseconds

        // Add update listener to apply the animated value to the view's translation
        animator.addUpdateListener { animation ->
            view.translationY = animation.animatedValue as Float
        }

        // Start the animation
        animator.start()

        // Add listener to handle when the animation ends
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })
    }

}
