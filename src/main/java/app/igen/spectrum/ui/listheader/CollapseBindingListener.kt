/*
 * Drives a header collapse from a ValueAnimator: on each frame, the animator's current Int value
 * becomes listCellsHeader's height. The layout params are then reassigned so the new height is
 * laid out.
 */
package app.igen.spectrum.ui.listheader

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.igen.spectrum.databinding.ListCellRendererBinding
import android.view.View

/**
 * Shrinks listCellsHeader frame by frame and keeps listAddHeaderBtn gone. owner.binding must be a
 * ListCellRendererBinding.
 */
class CollapseBindingListener(
    private val owner: CellRenderer
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, for example when built with ofInt, or this cast
        // throws ClassCastException.
        val `val` = valueAnimator.animatedValue as Int
        val binding = owner.binding
        val layoutParams: ViewGroup.LayoutParams = binding.listCellsHeader.layoutParams
        layoutParams.height = `val`
        binding.listCellsHeader.layoutParams = layoutParams

        binding.listAddHeaderBtn.visibility = View.GONE
    }
}
