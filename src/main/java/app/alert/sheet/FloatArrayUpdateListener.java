/*
 * Drives one slot of AnimatedTextView.animatedValues from a float animation and redraws the view
 * each frame; index must lie within that array, and the animator must produce Float values.
 */
package app.alert.sheet;

import android.animation.ValueAnimator;

public class FloatArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final AnimatedTextView view;

    public FloatArrayUpdateListener(AnimatedTextView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.animatedValues[this.index] = (Float) valueAnimator.getAnimatedValue();
        this.view.invalidate();
    }
}
