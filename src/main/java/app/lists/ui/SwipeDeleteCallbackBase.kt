/*
 * Draws the same red swipe-left strip, trash icon and threshold vibrations as the list callback,
 * but never allows dragging. getMovementFlags refreshes position and swipeCount from whichever
 * adapter enabled selects, then blocks movement while that adapter is editing, when swipeCount is
 * negative, or at the pair (0, 0). The two public vibration flags are reset whenever a swipe is
 * canceled or falls back below 600 pixels, so each crossing ticks once.
 */
package app.lists.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import app.igen.spectrum.R
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * enabled picks the adapter cast in getMovementFlags: false expects ListCellAdapter, true
 * EventSectionAdapter. A mismatch throws.
 */
abstract class SwipeDeleteCallbackBase(flags : Int, var enabled : Boolean, private val context: Context) :
    ItemTouchHelper.Callback(){

    /**
     * This field and swipeCount are overwritten on every getMovementFlags call; swipeCount is
     * public, so other code can read the last value.
     */
    private var position = 0
    var swipeCount = 0
    private var wasSwiped = false
    /**
     * hasSwipedLeft stops repeat ticks past the threshold, and vibratedFlag makes a return below
     * it tick once; JvmField exposes both as plain fields to Java.
     */
    @JvmField
    var hasSwipedLeft = false

    @JvmField
    var vibratedFlag = false

    private val trashIcon = ContextCompat.getDrawable(context, R.drawable.ic_trash_can)

    private val iconWidth = trashIcon?.intrinsicWidth
    private val iconHeight = trashIcon?.intrinsicHeight

    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)}


    // Draws the delete background and icon while swiping
    override fun onChildDraw(
        c : Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        val itemView = viewHolder.itemView
        val itemHeight = (itemView.bottom - itemView.top)
        val isCanceled = dX == 0f && !isCurrentlyActive

        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (isCanceled) {
            c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // Clearing both flags lets the next swipe tick again at the threshold.
            hasSwipedLeft = false
            vibratedFlag = false
            return
        }

        // Example: frames at dX -620 then -680 give one tick; a later frame at -400 ticks again
        // and clears both flags.
        if (dX < -600f) {
            if(!hasSwipedLeft) {
                vibrateOnce(v!!)
                hasSwipedLeft = true
                vibratedFlag = true
            }
        }   else {
            if (vibratedFlag) {
                vibrateOnce(v!!)
            }
            vibratedFlag = false
            hasSwipedLeft = false
        }

        /**
         * Red delete bg
         */
        background.color = backgroundColor
        // With right 1080 and dX -250, the strip covers 830 to 1080.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        // Centers the icon vertically and insets it from the right by the same margin. With height
        // 160 and iconHeight 48, the margin is 56.
        val iconTop = itemView.top + (itemHeight - iconHeight!!) / 2
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconLeft = itemView.right - iconMargin - iconWidth!!
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight


        // While swiping
        if (actionState == 1) {
            // Drawn only in ItemTouchHelper's swipe state (1). The tint applies from the next draw
            // onward.
            trashIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            trashIcon?.draw(c)
            trashIcon?.setTint(ContextCompat.getColor(context, R.color.white))
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    // No movement while editing; otherwise swipe left (4) only, never drag
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter

        // Throws if the adapter's class does not match the enabled value.
        wasSwiped = when (enabled) {
            false -> {
                // The contact rows' adapter (RowSwipeCallback passes false): the touched row and
                // section, as RowSwipeCallback reads them when the swipe ends.
                position = (adapter as ListCellAdapter).scrollOffsetB
                swipeCount = adapter.scrollOffsetA
                adapter.isEditing
            }
            else -> {
                position = (adapter as EventSectionAdapter).downSection
                swipeCount = adapter.downRow
                adapter.editing
            }
        }

        // While editing, every row is frozen.
        if (wasSwiped) {
            return 0
        }

        // Example: position 0 with swipeCount 0 gets no flags, while position 1 with swipeCount 0
        // may swipe left. Any negative swipeCount blocks the swipe regardless of position.
        return if (swipeCount < 0) {
            0
        } else if (position == 0 && swipeCount == 0) {
            0
        } else {
            makeMovementFlags(0, 4)
        }
    }


    // We do nothing in onMove so users cant move items when dragging event adaper
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }


    /**
     * Vibrates for 50 ms at default strength on API 26 and later, and through the older call below
     * that.
     */
    fun vibrateOnce(vibrator : Vibrator) {
        val currentAPIVersion = Build.VERSION.SDK_INT
        if (currentAPIVersion >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }

}
