/*
 * Writes each animated Int into the view's layout height. The animator must produce Int values, or
 * the cast throws.
 */
package app.lists.ui

import android.animation.ValueAnimator
import android.view.View

class HeightUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val params = view.layoutParams
        params.height = value
        // Reassigning layoutParams makes the view lay out again with the new height.
        view.layoutParams = params
    }
}
