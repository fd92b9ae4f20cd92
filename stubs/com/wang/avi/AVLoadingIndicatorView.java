/*
 * Draws one fixed style, eight dots turning once a second, and passes XML attributes to View
 * without reading them, so an indicator style or colour set in layout XML has no effect here,
 * unlike the library.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for the AVLoadingIndicatorView library (not served by the registry): a ring of dots
 * that turns while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.75f;
        float dot = Math.min(cx, cy) / 6f;
        for (int i = 0; i < 8; i++) {
            double a = Math.toRadians(angle + i * 45);
            paint.setAlpha(255 * (i + 1) / 8);
            canvas.drawCircle(cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), dot, paint);
        }
    }
}
