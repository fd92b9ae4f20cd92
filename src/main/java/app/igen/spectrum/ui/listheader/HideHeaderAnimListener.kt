/*
 * Animates the height of list_add_header_container inside a given header view to the animator's
 * current Int value. It hides parentTemplate's secondaryButton on every frame.
 */
package app.igen.spectrum.ui.listheader

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.igen.spectrum.R

class HideHeaderAnimListener(
    private val headerView: View, private val parentTemplate: ListTemplateFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val `val` = valueAnimator.animatedValue as Int
        // headerView must contain list_add_header_container as a FrameLayout; if the lookup
        // returns null, reading layoutParams throws.
        val layoutParams: ViewGroup.LayoutParams = headerView.findViewById<FrameLayout>(R.id.list_add_header_container).layoutParams
        layoutParams.height = `val`
        headerView.findViewById<FrameLayout>(R.id.list_add_header_container).layoutParams = layoutParams
        parentTemplate.binding.secondaryButton.visibility = View.GONE
    }
}
