/*
 * Copies each animated Float into the translationX of the chooser_cell_desc text, finding that
 * text inside the given view on every frame.
 */
package app.lists.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import app.igen.spectrum.R

class CellDescTranslationListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.findViewById<TextView>(R.id.chooser_cell_desc).translationX = animator.animatedValue as Float
    }
}
