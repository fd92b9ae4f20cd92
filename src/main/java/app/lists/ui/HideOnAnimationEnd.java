/*
 * Animator listener that acts only when an animation ends, hiding cell_invisible_view inside the
 * captured view. It ignores start, cancel and repeat.
 */
package app.lists.ui;

import android.animation.Animator;
import android.view.View;

import app.igen.spectrum.R;

public final class HideOnAnimationEnd implements Animator.AnimatorListener {

    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android's Animator also calls onAnimationEnd after a cancel, so the view is hidden even
        // when the animation is cut short.
        view.findViewById(R.id.cell_invisible_view).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
