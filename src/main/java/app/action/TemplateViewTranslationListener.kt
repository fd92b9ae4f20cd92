/*
 * Moves any given view vertically to each Float value its animator produces.
 */
package app.action

import android.animation.ValueAnimator
import android.view.View

class TemplateViewTranslationListener(
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = animation.animatedValue as Float
    }
}
