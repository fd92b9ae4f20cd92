/*
 * Fades AnimatedTextView text by copying each frame's integer value into its paint alpha; the cast
 * needs an animator producing Integer values, such as one from ofInt.
 */
package app.alert.sheet;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTextView view;

    public AlphaUpdateListener(AnimatedTextView view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.paint.setAlpha((Integer) valueAnimator.getAnimatedValue());
    }
}
