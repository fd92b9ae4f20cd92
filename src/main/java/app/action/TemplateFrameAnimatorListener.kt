/*
 * Animator update callback that slides the template selection frame vertically to each animated
 * Float value.
 */
package app.action

import android.animation.ValueAnimator
import app.igen.spectrum.templates.TemplateSelectionActivity

class TemplateFrameAnimatorListener(
    val activity: TemplateSelectionActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Move the template frame vertically
        if (animation.animatedValue != null)
            activity.binding.mobileFrameTemplateFrameLayout.translationY =
                animation.animatedValue as Float
    }
}
