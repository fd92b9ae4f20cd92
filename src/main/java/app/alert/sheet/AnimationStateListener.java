package app.alert.sheet;

import android.view.animation.Animation;

// Reports 0 on start, 1 on end and 2 on repeat.
public final class AnimationStateListener implements Animation.AnimationListener {
    public final m.r.b.l_2<Integer, m.l_2> callback;

    public AnimationStateListener(m.r.b.l_2<? super Integer, m.l_2> listener) {
        // Narrows the callback type so the state codes can be passed. Only Integers are ever
        // passed in.
        this.callback = (m.r.b.l_2<Integer, m.l_2>) listener;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.callback.invoke(1);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        this.callback.invoke(2);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        this.callback.invoke(0);
    }
}
