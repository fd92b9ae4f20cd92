/*
 * Slides the view horizontally by copying each animated Float into its translationX on every
 * frame.
 */
package app.lists.ui

import android.animation.ValueAnimator
import android.view.View

class TranslationXUpdateListener(val view: View):ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float
    }
}
