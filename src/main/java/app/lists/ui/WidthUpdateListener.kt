/*
 * Writes each animated Int into the view's layout width. The animator must produce Int values, or
 * the cast throws.
 */
package app.lists.ui

import android.animation.ValueAnimator
import android.view.View

class WidthUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val params = view.layoutParams
        params.width = value
        // Reassigning layoutParams makes the view lay out again with the new width.
        view.layoutParams = params
    }
}
