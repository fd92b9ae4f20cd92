/*
 * Animator update callback that resizes a view's height to each Int value the animator produces.
 */
package app.igen.spectrum.intro.listeners

import android.animation.ValueAnimator
import android.view.View

/** Listener for height animations
 *
 */
class ViewHeightAnimatorListener(view: View) : ValueAnimator.AnimatorUpdateListener {
    val view: View = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.layoutParams.also {
            it.height = animator.animatedValue as Int
            // Reassigning layoutParams requests a new layout, so the height change takes effect.
            view.layoutParams = it
        }
    }
}
