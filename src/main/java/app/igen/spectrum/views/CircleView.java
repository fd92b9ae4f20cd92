/*
 * Draws either a circle or a rounded rectangle inset by half the stroke width, so the stroke stays
 * inside the view's bounds. The constructor reads the stroke size, the color and two shape flags
 * from styled attributes, then builds one Paint from them. The setters later only change fields;
 * they neither rebuild that paint nor request a redraw.
 */
package app.igen.spectrum.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.igen.spectrum.R;

import app.cache.ParallaxStyles;

import java.util.LinkedHashMap;

public final class CircleView extends View {

    public float strokeSize;
    public float circleRadius;
    public int strokeColor;
    public boolean circle = true;
    public boolean circleFill = true;
    public Paint circlePaint;

    public CircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = context.obtainStyledAttributes(attributeSet, ParallaxStyles.highlightingCircle);
        // Index 2 is the stroke size with a default of 6 pixels, 1 is the color, 3 the circle flag
        // and 4 the fill flag.
        setStrokeSize(array.getDimension(2, 6.0f));
        setStrokeColor(array.getColor(1, context.getColor(R.color.mainColor)));
        setCircle(array.getBoolean(3, true));
        setCircleFill(array.getBoolean(4, true));
        array.recycle();
        Paint paint = new Paint();
        this.circlePaint = paint;
        // The fill flag picks FILL here or STROKE below, and anti-aliasing is on only in stroke
        // mode. strokeColor is applied afterwards, so it is the final color in either case.
        if (this.circleFill) {
            paint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(Color.BLACK);
        } else {
            paint.setAntiAlias(true);
        }
        this.circlePaint.setStrokeJoin(Paint.Join.ROUND);
        this.circlePaint.setStrokeCap(Paint.Cap.ROUND);
        this.circlePaint.setColor(this.strokeColor);
        if (!this.circleFill) {
            this.circlePaint.setStyle(Paint.Style.STROKE);
        }
        // The width matters in stroke mode and for the insets in onDraw.
        this.circlePaint.setStrokeWidth(this.strokeSize);
        new LinkedHashMap<>();
    }

    public final Paint getCirclePaint() {
        return this.circlePaint;
    }

    public final float getCircleRadius() {
        return this.circleRadius;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeSize() {
        return this.strokeSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.circle) {
            if(canvas != null) {
                // The radius is half the width minus half the stroke: with width 100 and stroke 6
                // that is 50 − 3 = 47. It is centred in the view, so a non-square view sizes the
                // circle by width only.
                canvas.drawCircle((float)(this.getWidth() * 0.5), (float)(this.getHeight() * 0.5), (float)(this.getWidth() * 0.5 - (double)this.strokeSize * 0.5), this.circlePaint);
            }
        } else if(canvas != null) {
            // Each edge moves in by half the stroke, for example 3 pixels for a 6-pixel stroke,
            // and the corner radii are fixed at 15 pixels.
            canvas.drawRoundRect((float)((double)this.strokeSize * (double)0.5), (float)((double)this.strokeSize * (double)0.5), (float)this.getWidth() - (float)((double)this.strokeSize * (double)0.5), (float)this.getHeight() - (float)((double)this.strokeSize * (double)0.5), 15.0f, 15.0f, this.circlePaint);
        }

    }

    public final void setCircle(boolean circle) {
        this.circle = circle;
    }

    /**
     * Only read in the constructor, so changing it later does not restyle the paint.
     */
    public final void setCircleFill(boolean circleFill) {
        this.circleFill = circleFill;
    }

    public final void setCirclePaint(Paint paint) {
        this.circlePaint = paint;
    }

    public final void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * The same holds for the color: circlePaint keeps its old color unless it is replaced through
     * setCirclePaint.
     */
    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setStrokeSize(float strokeSize) {
        this.strokeSize = strokeSize;
    }
}
