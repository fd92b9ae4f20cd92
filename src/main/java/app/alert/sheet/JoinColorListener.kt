/*
 * Feeds each animated Int from a ValueAnimator into the fill color of the button's current
 * background drawable.
 */
package app.alert.sheet

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import app.igen.spectrum.utilities.JoinButton

class JoinColorListener(private val button: JoinButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Throws ClassCastException unless the background's current state is a GradientDrawable.
        val drawable = button.background.current as GradientDrawable
        drawable.setColor(animator.animatedValue as Int)
    }
}
