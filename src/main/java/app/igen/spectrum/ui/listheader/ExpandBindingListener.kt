/*
 * On each frame of a ValueAnimator, sets owner's listCellsHeader height to the animated Int and
 * reassigns the params so it is laid out again. It also shows listAddHeaderBtn on every frame.
 */
package app.igen.spectrum.ui.listheader

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Reverse of CollapseBindingListener: grows listCellsHeader and keeps listAddHeaderBtn visible.
 */
class ExpandBindingListener(
    private val owner: CellRenderer
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast throws unless the animator produces Int values.
        val `val` = valueAnimator.animatedValue as Int
        val binding = owner.binding
        val layoutParams: ViewGroup.LayoutParams = binding.listCellsHeader.layoutParams
        layoutParams.height = `val`
        binding.listCellsHeader.layoutParams = layoutParams
        binding.listAddHeaderBtn.visibility = View.VISIBLE
    }
}
