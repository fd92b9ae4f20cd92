package app.lists.ui;

import android.animation.Animator;

/**
 * Invokes the callback on end only. Android also calls onAnimationEnd after a cancel, so cancelled
 * animations run it too.
 */
public final class AnimationEndActionListenerTwo implements Animator.AnimatorListener {
    public final m.r.b.a<m.l_2> callback;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndActionListenerTwo(m.r.b.a<m.l_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.invoke();
    }
}
