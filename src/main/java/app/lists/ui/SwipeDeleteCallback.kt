/*
 * Draws a red strip and a trash icon behind rows swiped left, vibrates when the swipe crosses 600
 * pixels and again when it falls back, and reorders the adapter's records when a row is dragged.
 * While dragging, it also raises a shadow on the row's container for the current list type and
 * removes it when the row is released. The dragged holder is stored by onChildDraw and read by
 * onSelectedChanged. The vibration flags are cleared when a swipe is canceled, when it falls back
 * below the threshold, or on release. getMovementFlags turns off both drag and swipe while the
 * adapter is editing and for the row at position 0.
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
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.igen.spectrum.R
import app.igen.spectrum.ui.listheader.ListsType
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.Collections

/**
 * Handle swipe left to delete
 */
abstract class SwipeDeleteCallback(flags : Int, private val listsType : ListsType, private val context: Context) :
    ItemTouchHelper.Callback(){

    /**
     * Set when the swipe first passes the threshold, so the tick fires once per crossing rather
     * than on every drawn frame.
     */
    var vibrated = false

    /**
     * One vibration per drag; cleared in onSelectedChanged when the item is released.
     */
    var vibratedOnce = false

    /**
     * Records that an earlier frame was past the threshold, so moving back below it can give a
     * second tick.
     */
    var wasBeyondThreshold = false

    /**
     * Only mirrors the adapter's editing flag from the latest getMovementFlags call.
     */
    private var hasSwiped = false

    private val trashIcon = ContextCompat.getDrawable(context, R.drawable.ic_trash_can)
    lateinit var itemView : View
    /**
     * Nullable because the drawable lookup may fail; onChildDraw force-unwraps both sizes, so a
     * missing icon makes it throw.
     */
    private val iconWidth = trashIcon?.intrinsicWidth
    private val iconHeight = trashIcon?.intrinsicHeight

    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    /**
     * CLEAR mode makes shapes drawn with this paint wipe pixels to transparent instead of painting
     * over them.
     */
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)}

    /**
     * Last dragged holder, kept so onSelectedChanged can remove its shadow on release.
     */
    private var holder : CellViewHolder? = null

    // Draws the delete background while swiping and the shadow while dragging
    override fun onChildDraw(
        c : Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        // Overwritten on every frame with the row currently being drawn.
        itemView = viewHolder.itemView
        val itemHeight = (itemView.bottom - itemView.top)
        // Canceled means the row has come back to rest and the finger has lifted.
        val isCanceled = dX == 0f && !isCurrentlyActive

        // The cast allows null, but each vibration below force-unwraps it.
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?


        /**
         * Clear canvas when the swipe is canceled
         */
        if (isCanceled) {
            c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // Resetting here lets the next swipe on any row tick again at the threshold.
            vibrated = false
            wasBeyondThreshold = false
            return
        }

        /**
         * Vibrate if swipe distance is greater than a number
         *
         * Boolean ensures vibration only happens once
         */
        if (dX < -600f) {
            // Example: frames at dX -650 then -700 give one tick and set both flags; a later frame
            // at -500 enters the else branch, ticks again because wasBeyondThreshold is set, and
            // clears both flags.
            if(!vibrated) {
                vibrateOnce(v!!)
                vibrated = true
                wasBeyondThreshold = true
            }
        }   else {
            if (wasBeyondThreshold ) {
                vibrateOnce(v!!)
            }
            wasBeyondThreshold = false
            vibrated = false
        }

        /**
         * Red delete bg
         */
        background.color = backgroundColor

        /**
         * Set bg to follow swipe delete distance
         */
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        // The strip runs from right+dX to right. With right 1080 and dX -300 it covers 780 to
        // 1080, so it widens as the row moves.
        background.draw(c)

        /**
         * Calculate position of delete icon
         */
        val iconTop = itemView.top + (itemHeight - iconHeight!!) / 2
        // The icon is inset from the right by the same gap left above it. With itemHeight 200 and
        // iconHeight 48, the margin is 76, iconTop is top+76, and iconLeft is right-76-iconWidth.
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconLeft = itemView.right - iconMargin - iconWidth!!
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight


        /**
         * While swiping
         */
        if (actionState == 1) {
            // actionState 1 is ItemTouchHelper's swipe state. The tint is set after drawing, so it
            // takes effect from the next draw onward.
            trashIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            trashIcon?.draw(c)
            trashIcon?.setTint(ContextCompat.getColor(context, R.color.white))
        }

        /**
         * While dragging
         */
        if (actionState == 2) {
            // Dragging assumes an CellViewHolder; any other holder makes this cast throw.
            val h = viewHolder as CellViewHolder
            // Kept so onSelectedChanged can reset this row's shadow after the drag ends.
            holder = h

            // Each list type raises a different container. onSelectedChanged sets the same four
            // fields back to zero.
            when(listsType) {
                ListsType.simpleRounded -> {
                    h.listsShadowContainer.apply {
                        shadowDx = 9f
                        shadowDy = 9f
                        shadowSpread = 3f
                        shadowBlur = 15f
                    }
                }
                ListsType.simpleTodo -> {
                    h.taskShadowContainer.apply {
                        shadowDx = 9f
                        shadowDy = 9f
                        shadowSpread = 3f
                        shadowBlur = 15f
                    }
                }
                ListsType.fAQDescription -> {
                    h.descShadowContainer.apply {
                        shadowDx = 9f
                        shadowDy = 9f
                        shadowSpread = 3f
                        shadowBlur = 15f
                    }
                }  else -> if (listsType.ordinal == 7) {
                    // Of all other list types, only the constant with ordinal 7 gets the
                    // description shadow; the rest get none.
                    h.descShadowContainer.apply {
                        shadowDx = 9f
                        shadowDy = 9f
                        shadowSpread = 3f
                        shadowBlur = 15f
                    }
                }
            }
            // onChildDraw runs on every drag frame, so this flag limits each drag to one tick
            // until onSelectedChanged clears it.
            if (!vibratedOnce) {
                vibrateOnce(v!!)
                Log.d("Vibrated", vibratedOnce.toString())
                vibratedOnce = true
            }
        }

        // The superclass moves the row's view by dX and dY, so the row follows the finger over the
        // strip drawn above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }


    // Moves the record in the adapter's list while dragging
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Assumes the RecyclerView's adapter is a NonSectionListAdapter; any other adapter makes
        // this cast throw.
        val adapter = recyclerView.adapter as NonSectionListAdapter
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition

        /**
         * Nothing is moved to the first position
         */
        if (toPos == 0) return true


        // The record moves one step at a time, so everything in between keeps its order. Moving
        // from 2 to 5 swaps (2,3), (3,4) and (4,5), and records 3 to 5 each shift up by one.
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(adapter.records, i, i + 1)
            }
        } else {
            // Moving from 5 to 2 swaps (5,4), (4,3) and (3,2), and records 2 to 4 each shift down
            // by one.
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(adapter.records, i, i - 1)
            }
        }
        // After the move animation, both end positions are rebound so their views show the records
        // now held there.
        adapter.notifyItemMoved(fromPos, toPos)
        adapter.notifyItemRangeChanged(fromPos, 1, null)
        adapter.notifyItemRangeChanged(toPos, 1, null)
        return true
    }

    // Movement flags: none while editing or at position 0, else drag up/down (3) and swipe left (4)
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as NonSectionListAdapter
        // Flags depend on this holder's adapter position; position 0 blocks both drag and swipe.
        val position = viewHolder.adapterPosition
        // While editing, no row may be dragged or swiped.
        hasSwiped = adapter.editing
        if (hasSwiped) {
            return 0
        }
        return if (position == 0) {
            0
        } else {
            makeMovementFlags(3, 4)
        }
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int,
    ) {
        // Adds nothing beyond the superclass behavior.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    // Removes the drag shadow once the item is released
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // State 0 is ItemTouchHelper's idle state, reached when the row is released.
        if (actionState == 0) {
            when {
                // holder is never reset to null, so later releases zero the same holder's shadow
                // again.
                holder != null -> {
                    when (listsType) {
                        ListsType.simpleRounded -> {
                            holder!!.listsShadowContainer.apply {
                                shadowDx = 0f
                                shadowDy = 0f
                                shadowSpread = 0f
                                shadowBlur = 0f
                            }
                        }
                        ListsType.simpleTodo -> {
                            holder!!.taskShadowContainer.apply {
                                shadowDx = 0f
                                shadowDy = 0f
                                shadowSpread = 0f
                                shadowBlur = 0f
                            }
                        }
                        ListsType.fAQDescription -> {
                            holder!!.descShadowContainer.apply {
                                shadowDx = 0f
                                shadowDy = 0f
                                shadowSpread = 0f
                                shadowBlur = 0f
                            }
                        }    else -> if (listsType.ordinal == 7) {
                            holder!!.descShadowContainer.apply {
                                shadowDx = 0f
                                shadowDy = 0f
                                shadowSpread = 0f
                                shadowBlur = 0f
                            }
                        }
                    }

                }
            }
            vibratedOnce = false
        }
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
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }
}
