/*
 * Counterpart of HideHeaderAnimListener: looks up list_add_header_container in parentTemplate's
 * own view and shows secondaryButton on each frame.
 */
package app.igen.spectrum.ui.listheader

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.igen.spectrum.R

class ShowHeaderAnimListener(
    private val parentTemplate: ListTemplateFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val `val` = valueAnimator.animatedValue as Int
        // requireView throws if the fragment has no view, for example when the animator is still
        // running after onDestroyView.
        val layoutParams: ViewGroup.LayoutParams = parentTemplate.requireView().findViewById<FrameLayout>(R.id.list_add_header_container).layoutParams
        layoutParams.height = `val`
        parentTemplate.requireView().findViewById<FrameLayout>(R.id.list_add_header_container).layoutParams = layoutParams

        parentTemplate.binding.secondaryButton.visibility = View.VISIBLE
    }
}
