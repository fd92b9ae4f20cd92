/*
 * Turns each animated Int into the corner radius, in pixels, of the button background's current
 * GradientDrawable.
 */
package app.alert.sheet

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import app.igen.spectrum.utilities.JoinButton

class JoinCornerListener(private val button: JoinButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an int animator such as ValueAnimator.ofInt; any other value type fails this cast.
        val value = animation.animatedValue as Int
        val drawable = button.background.current as GradientDrawable
        drawable.cornerRadius = value.toFloat()
    }
}
