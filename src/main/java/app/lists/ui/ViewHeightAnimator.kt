/*
 * Copies each animated Int value into the view's layout height. Reassigning layoutParams makes the
 * view lay out again; an animator producing non-Int values makes the cast throw.
 */
package app.lists.ui

import android.animation.ValueAnimator
import android.view.View

class ViewHeightAnimator(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        val attrs = view.layoutParams
        attrs.height = animatedValue
        view.layoutParams = attrs
    }

}
