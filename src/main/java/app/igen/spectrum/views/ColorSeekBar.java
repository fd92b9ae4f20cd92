/*
 * Draws a horizontal hue strip with a white thumb and turns touches into a hue position from 0 to
 * 359. A touch down or move sets position from x, redraws, and notifies the listener. A long press
 * passes the current position to showColorAlert. pickColor converts a hue and lightness from HSL
 * to HSV, and onDraw builds its gradient from it. The position field is the state that drawing,
 * the long press and the listeners all read.
 */
package app.igen.spectrum.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for the colour seek bar library the app carried under its own package: a strip of
 * hues; sliding along it picks a hue at the bar's lightness, a long press asks for a colour by
 * its hex code.
 */
public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChanged(int position);

        void showColorAlert(int position);
    }

    public interface OnInitListener {
    }

    private static final int MAX_POSITION = 360;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener onColorChangeListener;
    private int position;
    private float lightness = 0.5f;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.WHITE);
        setOnLongClickListener(v -> {
            if (onColorChangeListener != null) {
                onColorChangeListener.showColorAlert(position);
            }
            return true;
        });
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.onColorChangeListener = listener;
    }

    public float getLightness() {
        return lightness;
    }

    /** The colour at position (0..360 along the bar) for the given lightness (0..1). */
    public int pickColor(int position, float lightness) {
        float[] hsl = {position % MAX_POSITION, 1f, lightness};
        // This is the HSL chroma. At lightness 0.5 with saturation 1, c is 1, value is 1 and
        // saturation is 2*(1-0.5/1)=1, which gives the pure hue.
        float c = (1f - Math.abs(2f * hsl[2] - 1f)) * hsl[1];
        float value = hsl[2] + c / 2f;
        // Value is 0 only at lightness 0, so the guard avoids dividing by zero and yields black.
        float saturation = value == 0f ? 0f : 2f * (1f - hsl[2] / value);
        return Color.HSVToColor(new float[]{hsl[0], saturation, value});
    }

    /** Moves the thumb to the hue of color. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        position = Math.round(hsv[0]);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super call keeps View's long-press detection, which feeds the long-click listener
        // set in the constructor.
        super.onTouchEvent(event);
        if (getWidth() > 0 && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            // Clamping to width-1 keeps position below 360. For example, x 360 on a 720 px bar
            // gives 180.
            float x = Math.max(0f, Math.min(event.getX(), getWidth() - 1));
            position = (int) (x * MAX_POSITION / getWidth());
            invalidate();
            if (onColorChangeListener != null) {
                onColorChangeListener.onColorChanged(position);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stops fall at 0, 60, …, 360, and 360 wraps to 0 through the modulo, so the strip
        // ends on the hue it starts with.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = pickColor(i * 60, lightness);
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float x = position * (float) getWidth() / MAX_POSITION;
        // The thumb is 8 px wide, centred on the position mapped back to pixels.
        canvas.drawRect(x - 4, 0, x + 4, getHeight(), thumbPaint);
    }
}
