package app.lists.ui;

import android.animation.Animator;

/**
 * Runs the callback when the animation ends. Android also calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation still triggers it.
 */
public final class AnimationEndActionListener implements Animator.AnimatorListener {
    public final m.r.b.a<m.l_2> callback;

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndActionListener(m.r.b.a<m.l_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.invoke();
    }
}
