/*
 * Sets the button's text color to each animated Int, so the animator must yield color ints, for
 * example via ofArgb.
 */
package app.alert.sheet

import android.animation.ValueAnimator
import app.igen.spectrum.utilities.JoinButton

class JoinTextColorListener(private val button: JoinButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.setTextColor(animation.animatedValue as Int)
    }
}
