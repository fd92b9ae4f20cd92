/*
 * Applies each animated Int from a ValueAnimator as the alpha of the button background's current
 * drawable.
 */
package app.alert.sheet

import android.animation.ValueAnimator
import app.igen.spectrum.utilities.JoinButton

class JoinAlphaListener(private val button: JoinButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val drawable = button.background.current
        drawable.alpha = animator.animatedValue as Int
    }
}
