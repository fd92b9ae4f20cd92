/*
 * Applies each animated Float value as the text size of a PinEditText's textView, then invalidates
 * the edit text so it redraws.
 */
package app.alert.sheet;

import android.animation.ValueAnimator;

public class TextSizeAnimator implements ValueAnimator.AnimatorUpdateListener
{

    public final PinEditText editText;

    public TextSizeAnimator(PinEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        editText.textView.setTextSize((Float) animation.getAnimatedValue());
        editText.invalidate();
    }
}
