/*
 * Draws a drawable resource in place of text as an inline span, scaled to a given height and
 * offset within a box of the given text height. getDrawable loads and sizes the drawable once.
 * draw keeps a weak reference to it and translates the canvas so the image sits at the line's
 * bottom or at its vertical centre.
 */
package app.emojipicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class EmojiconSpan extends DynamicDrawableSpan {

    public int baselineOffset;
    public WeakReference<Drawable> cachedDrawable;
    public Drawable drawable;
    public final Context context;
    public int drawHeight;
    public int drawWidth;
    public final int size;
    public final int boxHeight;

    public final int resId;

    public EmojiconSpan(Context context, int resource, int emojiconSize, int verticalAlignment, int emojiconTextSize) {
        super(verticalAlignment);
        this.context = context;
        resId = resource;
        size = emojiconSize;
        drawHeight = emojiconSize;
        drawWidth = emojiconSize;
        boxHeight = emojiconTextSize;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            // A failure here leaves drawable null, so the next call tries to load it again.
            try {

                drawable = context.getResources().getDrawable(resId);
                drawHeight = size;
                // The width keeps the drawable's aspect ratio; for example, size 40 with a 64x32
                // drawable gives a width of 80.
                drawWidth = size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // Half of the spare box height: a box of 50 and a height of 40 give an offset of
                // 5, so the bounds become 0,5 to 80,45.
                baselineOffset = (boxHeight - drawHeight) / 2;
                drawable.setBounds(0, baselineOffset, drawWidth, drawHeight+baselineOffset);
            } catch (Exception ignore) {
            }
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (cachedDrawable == null || cachedDrawable.get() == null)
            cachedDrawable = new WeakReference<>(getDrawable());
        Drawable image = cachedDrawable.get();
        canvas.save();
        // By default the bounds' bottom is moved to the line's bottom; for example, a bottom of 60
        // with a bounds bottom of 45 shifts the image by 15.
        int transY = bottom - image.getBounds().bottom;
        if (mVerticalAlignment == 1) {
            // For alignment 1 the image is centred between top and bottom, and subtracting
            // baselineOffset cancels the offset already in the bounds. With top 0, bottom 60 and
            // bounds 5..45, the shift is 30-20-5 = 5, so the image spans 10..50, centred at 30.
            transY = (bottom-top) / 2 + top - (image.getBounds().bottom-image.getBounds().top)/2 - baselineOffset;
        }
        canvas.translate(x, transY);
        image.draw(canvas);
        canvas.restore();
    }
}
