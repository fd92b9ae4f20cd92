package app.igen.spectrum.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for the ColorSeekBar library (not served by the registry): a hue bar with a thumb.
 * Positions run 0 to 360 (the hue); dragging reports the position, a long press asks for the
 * colour sheet. pickColor turns a position and a lightness (0 to 1) into a colour.
 */
public class ColorSeekBar extends View {
    public static final int MAX_POSITION = 360;

    public interface OnColorChangeListener {
        void onColorChanged(int position);

        void showColorAlert(int color);
    }

    public interface OnInitListener {
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private OnColorChangeListener listener;
    private int position;
    private float lightness = 0.5f;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.showColorAlert(getColor());
                }
            }
        });
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    public float getLightness() {
        return lightness;
    }

    public int getColor() {
        return pickColor(position, lightness);
    }

    /** The fully saturated colour of hue position with the given lightness. */
    public int pickColor(int position, float lightness) {
        return ColorUtils.HSLToColor(new float[]{Math.max(0, Math.min(MAX_POSITION, position)) % 360, 1f, lightness});
    }

    /** Moves the thumb to the colour's hue and keeps its lightness. */
    public void setColor(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        position = Math.round(hsl[0]);
        lightness = hsl[2];
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getWidth() > 0) {
            position = Math.max(0, Math.min(MAX_POSITION, Math.round(event.getX() / getWidth() * MAX_POSITION)));
            invalidate();
            if (listener != null) {
                listener.onColorChanged(position);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = pickColor(i * 60, lightness);
        }
        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        float top = getHeight() / 3f;
        canvas.drawRoundRect(0, top, getWidth(), getHeight() - top, top, top, barPaint);
        float x = (float) position / MAX_POSITION * getWidth();
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 2f - 2f, thumbPaint);
    }
}
