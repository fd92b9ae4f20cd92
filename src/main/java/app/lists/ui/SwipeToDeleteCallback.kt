/*
 * Handles long-press drag reordering and left swipes on a RecyclerView for two adapter kinds, a
 * MenuAdapter and an AppsAdapter. getMovementFlags decides per cell what may move, onChildDraw
 * paints swipe feedback, vibrates and scales cells on every frame, and onMove reorders the
 * adapter's list and notifies it. Swipes and selection changes go out through the optional
 * RecyclerCallbacks listener. Frame-to-frame state lives in the boolean fields: hasVibrated and
 * animationReset are cleared whenever a frame arrives with no active gesture, and isMovingRange
 * and beyondMovingRange track the half-width swipe threshold.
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
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.alert.sheet.RecyclerCallbacks
import app.igen.spectrum.R
import app.igen.spectrum.data.AppList
import java.util.Collections

class SwipeToDeleteCallback(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val context: Context,
    private val isDragEnabled: Boolean,
    private val listener: RecyclerCallbacks?
) : ItemTouchHelper.Callback() {

    /**
     * The drawable can be null; its sizes are then null too, and the MenuAdapter drawing path
     * would throw at its non-null assertions.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_trash_can)
    private val intrinsicWidth = deleteIcon?.intrinsicWidth
    private val intrinsicHeight = deleteIcon?.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    /**
     * CLEAR erases whatever is under the drawn rect instead of painting over it.
     */
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    /**
     * Set only in the MenuAdapter drag-enabled branch of onChildDraw.
     */
    private lateinit var itemView: View
    /**
     * Set only during an AppsAdapter drag and reported by onSelectedChanged on each selection
     * change.
     */
    private var swipedViewHolder: RecyclerView.ViewHolder? = null

    /**
     * Makes a drag vibrate once, not on every frame; reset when the gesture is no longer active.
     */
    private var hasVibrated = false
    /**
     * True while the AppsAdapter cell is at normal scale, so the enlarge animation starts once per
     * drag.
     */
    private var animationReset = true

    private var isMovingRange = false
    private var beyondMovingRange = false

    /**
     * Read only by the log in onSelectedChanged.
     */
    private var isItemSwap = false

    /**
     * For a MenuAdapter with 5 items and needsRefresh false, position 4 gets 0, so the last cell
     * can neither drag nor swipe; other cells swipe LEFT only. The adapter is read from
     * recyclerView, not from the constructor argument.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (adapter is MenuAdapter) {
            val menuAdapter = recyclerView.adapter as MenuAdapter
            if (!menuAdapter.clickable) {
                return 0
            }
            val lastIndex: Int = (menuAdapter.itemCount) -1
            val currentPos: Int? = viewHolder?.adapterPosition
            return if (!menuAdapter.needsRefresh && currentPos == lastIndex) {
                // Keep the last item in place
                0
            } else {
                // Enable movement for all other items
                makeMovementFlags(
                    if (isDragEnabled) (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                    else (ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT),
                    ItemTouchHelper.LEFT
                )
            }
        }
        // Any other adapter drags in all four directions and cannot swipe.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Looked up on every frame; a missing service makes the later non-null assertions throw.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if(adapter is MenuAdapter && isDragEnabled) {
            itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top

            // miss fired state check will always reset the state
            val isMissFire = dX == 0f && !isCurrentlyActive

            // A frame with no offset and no active touch is a cell coming to rest, so the range
            // flags are cleared and no background is drawn.
            if (isMissFire) {
                c.drawRect(
                    itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(),
                    clearPaint)

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

                isMovingRange = false
                beyondMovingRange = false

                return
            }

            // Vibrate once when the swipe passes half the item width, and again when it falls back
            if (dX < -((itemView.width * 0.5))) {
                if (!isMovingRange) {
                    vibrate(vibrator!!)
                    isMovingRange = true
                    beyondMovingRange = true
                }
            } else {
                if (beyondMovingRange) vibrate(vibrator!!)
                beyondMovingRange = false
                isMovingRange = false
            }

            // Draw the background for swiping actions
            background.color = backgroundColor
            // dX is negative for a left swipe, so the red area grows leftward from the right edge
            // by the swiped distance.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            // Draw the delete icon
            val iconTop = itemView.top + (itemHeight - intrinsicHeight!!) / 2
            val iconMargin = (itemHeight - intrinsicHeight) / 2
            val iconLeft = itemView.right - iconMargin - intrinsicWidth!!
            val iconRight = itemView.right - iconMargin
            val iconBottom = iconTop + intrinsicHeight

            // Only draw the delete icon while swiping
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_SWIPE -> {
                    deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

                    // The icon is tinted white only after 150 px of left travel and is transparent
                    // before that.
                    if (dX < -150) {
                        deleteIcon?.setTint(ContextCompat.getColor(context, R.color.white))
                    } else {
                        deleteIcon?.setTint(ContextCompat.getColor(context, R.color.transparent))
                    }

                    deleteIcon?.draw(c)
                }
            }
        }
        if(isCurrentlyActive){
            // Entered on every active drag frame; the cell's own look changes only on the first of
            // them.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && adapter is AppsAdapter) {
                val holder = viewHolder as AppViewHolder
                if (animationReset) {
                    holder.titleView.visibility = View.GONE
                    animateScale(holder.itemView,1.0F, 1.15F)
                    holder.iconShadowView.alpha = 1f
                    animationReset = false
                }
                // Only a move of more than 10 px on either axis counts as a drag, and it is
                // reported on every such frame.
                if (dX > 10 || dX < -10 || dY > 10 || dY < -10) {
                    adapter.listener.onItemDragged()
                }
                if (!hasVibrated) {
                    vibrate(vibrator!!)
                    Log.d("Vibrated", hasVibrated.toString())
                    hasVibrated = true
                }
                swipedViewHolder = viewHolder
            } else if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                // This path casts the adapter to MenuAdapter.
                if (dX > 10 || dX < -10 || dY > 10 || dY < -10) {
                    (adapter as MenuAdapter).itemListener.onItemDragged()
                }
                if (!hasVibrated) {
                    vibrate(vibrator!!)
                    Log.d("Vibrated", hasVibrated.toString())
                    hasVibrated = true
                }
            }
        }else{
            // On release the enlarged cell scales back, its title reappears and the shadow hides.
            // Both flags are then reset so the next drag vibrates and scales again.
            if (adapter is AppsAdapter && !animationReset) {
                val holder = viewHolder as AppViewHolder
                animateScale(holder.itemView,1.15F, 1.0F)
                holder.titleView.scaleX = 1.0F
                holder.titleView.scaleY = 1.0F
                holder.titleView.visibility = View.VISIBLE
                holder.iconShadowView.alpha = 0f
            }
            animationReset = true
            hasVibrated = false
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only the backing list is changed here; the adapter is told of the move after the swaps.
        if (adapter is MenuAdapter) {
            val menuAdapter: MenuAdapter = adapter
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            menuAdapter.logAppLabels()
            Log.d("MenuAdapter", "Swapping Start....")

            // Nothing is swapped onto the last position
            if (toPosition != menuAdapter.itemCount - 1) {
                // Adjacent swaps shift the items. Moving from 1 to 3 swaps (1,2) and then (2,3),
                // so the item ends at 3 and the two it passed each move up one.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(menuAdapter.apps, i, i + 1)
                    }
                    Log.d("MenuAdapter", "From Position <")

                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(menuAdapter.apps, i, i - 1)
                    }
                    Log.d("MenuAdapter", "From Position >")
                }
                menuAdapter.logAppLabels()
                menuAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        } else if (adapter is AppsAdapter) {
            val appsAdapter = adapter
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            appsAdapter.listener.onItemDragged()

            val apps = appsAdapter.apps
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    // set returns the old element at i+1, and that element is written to i, so
                    // this line swaps two neighbours.
                    apps[i] = apps.set(i + 1, apps[i])
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    apps[i] = apps.set(i - 1, apps[i])
                }
            }
            appsAdapter.notifyItemMoved(fromPosition, toPosition)
            // The shifted cells are bound again for the positions they now show; the payload keeps
            // each cell's own holder, the dragged one too.
            appsAdapter.notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1, true)
            // The new order is stored through the shared data with the same two positions.
            AppList.sharedData
                .swapApps(appsAdapter.context, fromPosition, toPosition)
        }
        isItemSwap = true
        return true
    }

    /**
     * Long press starts a drag only when drag is enabled.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return isDragEnabled
    }

    /**
     * Only the swiped position goes to the listener; this class does not remove the item.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener?.onPositionChanged(viewHolder.adapterPosition)
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.v("DragManageAdapter", "isItemSwap: $isItemSwap")
        Log.v("DragManageAdapter", "isItemSwap: $isItemSwap")
        // Nothing is reported until an AppsAdapter drag has set swipedViewHolder.
        swipedViewHolder?.let { listener?.onAppSwiped(actionState, it) }
    }

     /**
      * Scales around the view's centre, and fillAfter keeps the end scale once the 150 ms
      * animation is done.
      */
     private fun animateScale(view:View, fromScale: Float, toScale: Float) {
        val scaleAnimation = ScaleAnimation(
            fromScale,
            toScale,
            fromScale,
            toScale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = 150
        view.startAnimation(scaleAnimation)
    }

    private fun vibrate(vibrator: Vibrator) {
        // API 26 and later take a VibrationEffect, and older versions use the millisecond
        // overload; both vibrate for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else vibrator.vibrate(50)
    }
}
