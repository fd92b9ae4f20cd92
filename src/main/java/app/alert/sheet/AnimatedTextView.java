/*
 * Plain text drawing is replaced only while animatedValues holds one entry per character.
 * animateText fills that array and starts one rise animator per character plus a fade animator,
 * and onDraw reads the array and the paint alpha to place and tint each character.
 */
package app.alert.sheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that brings its text in character by character: each character rises into place
 * (animatedValues holds its remaining offset) while the text fades in through paint's alpha, and
 * textListener hears the text once the animation ends.
 */
public class AnimatedTextView extends AppCompatTextView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] animatedValues = new float[0];
    public TextListener textListener;

    public interface TextListener {
        void onTextAnimated(CharSequence text);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text with the rise-and-fade animation. */
    public void animateText(CharSequence text) {
        setText(text);
        // The array is sized to the new text so onDraw's length check passes; every character
        // starts one text size below its final line.
        animatedValues = new float[text.length()];
        float rise = getTextSize();
        for (int i = 0; i < text.length(); i++) {
            animatedValues[i] = rise;
            ValueAnimator charAnimator = ValueAnimator.ofFloat(rise, 0f);
            charAnimator.setDuration(300);
            // Characters start 30 ms apart, so character 3 begins rising at 90 ms and settles at
            // 390 ms.
            charAnimator.setStartDelay(30L * i);
            charAnimator.addUpdateListener(new FloatArrayUpdateListener(this, i));
            charAnimator.start();
        }
        ValueAnimator fade = ValueAnimator.ofInt(0, 255);
        // The fade outlasts the last character by 30 ms: with 4 characters the last rise ends at
        // 390 ms and the fade at 420 ms.
        fade.setDuration(300 + 30L * text.length());
        fade.addUpdateListener(new AlphaUpdateListener(this));
        // A listener set after animateText is called is not attached to this run.
        if (textListener != null) {
            fade.addListener(new TextFadeEndListener(this));
        }
        fade.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Text set some other way, with a different length, falls back to normal drawing.
        if (animatedValues.length != text.length()) {
            super.onDraw(canvas);
            return;
        }
        paint.setTextSize(getTextSize());
        // The text colour keeps its RGB and takes the paint's alpha, so 0xFF336699 at alpha 128
        // draws as 0x80336699.
        paint.setColor((getCurrentTextColor() & 0x00FFFFFF) | (paint.getAlpha() << 24));
        // Characters go on one line from the left padding, each advanced by its measured width.
        float x = getPaddingLeft();
        float baseline = getBaseline();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            canvas.drawText(c, x, baseline + animatedValues[i], paint);
            x += paint.measureText(c);
        }
    }
}
