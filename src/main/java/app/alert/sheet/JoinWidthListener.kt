/*
 * Resizes the button's width to each animated Int, in pixels, by rewriting its layout params.
 */
package app.alert.sheet

import android.animation.ValueAnimator
import app.igen.spectrum.utilities.JoinButton

class JoinWidthListener(private val button: JoinButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val params = button.layoutParams
        params.width = value
        // Reassigning the params makes the view request a new layout; editing the field alone
        // would not.
        button.layoutParams = params
    }
}
