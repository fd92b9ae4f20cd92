/*
 * XML attributes are passed to View without being read, so the ring's light and dark grey colours
 * stay fixed whatever the layout sets, unlike the library, which takes its styling from them.
 */
package com.xdeveloperss.circleprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgressView library (not served by the registry): a ring that fills
 * clockwise to a value from 0 to 100, moving there over the given time.
 */
public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.DKGRAY);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    /** Moves the ring from its current value to value over duration milliseconds. */
    public void setValueAnimated(float value, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setValue((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint);
        canvas.drawArc(bounds, -90f, 360f * value / 100f, false, barPaint);
    }
}
