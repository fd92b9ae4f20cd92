/*
 * Draws a phone-shaped frame around a screen area. The constructor reads styled attributes and
 * decodes the lock icon. onLayout then derives every rectangle, radius, path and paint from the
 * measured size, and onDraw renders the layers from back to front: the screen bitmap, the optional
 * white or black overlay with a centered lock icon, the body with a hole over the screen, the
 * three side buttons and the top knob. onDraw reads fields that only onLayout creates, so a layout
 * pass must come before the first draw. Paints are rebuilt on every layout, so the color and
 * shadow choice only take effect after the next layout.
 */
package app.igen.spectrum.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.igen.spectrum.R;

import app.cache.ParallaxStyles;

/**
 * A View utility class for drawing a mobile phone illustration.
 *
 *
 * This class is designed to draw a visual representation of a mobile device
 * within an app. It supports customizable drawing options, including the ability
 * to set the color and add a shadow effect.
 *
 */
public final class MobileView extends View {
    public String frameImage;
    /**
     * Drawn scaled into imageRect; when null nothing is drawn behind the overlays and body, so
     * whatever lies under the view shows through the screen hole.
     */
    public Bitmap frameBitmap;
    public Bitmap lockBitmap;
    public boolean showShadow = true;
    public int color;
    public Paint shadowPaint;
    public Paint overLayPaint;
    public boolean backgroundOverlay;
    public boolean showImageOverlay;
    public Integer lockImageRes = 0;
    public int bitmapAlpha;


    public MobileView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs,
            ParallaxStyles.MobileView,
            0, 0
        );

        try {
            // Attributes are read by their position in the styleable array. When an attribute is
            // absent, color defaults to 0 (fully transparent), the shadow is on and both overlays
            // are off.
            color = typedArray.getInteger(1, 0);
            frameImage = typedArray.getString(5);
            showShadow = typedArray.getBoolean(4, true);
            backgroundOverlay = typedArray.getBoolean(0, false);
            showImageOverlay = typedArray.getBoolean(3, false);

            // Goes through the setter, so the decoded icon also schedules a redraw and a relayout.
            setLockBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lock));


        } finally {
            // Sits in finally so the TypedArray is recycled even if decoding the lock bitmap
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Holds the inner screen rectangle and the outer rounded body together; with the EVEN_ODD fill
     * set in onLayout, their overlap is left unfilled, which makes the screen a hole.
     */
    public Path clipPath;
    public Rect imageRect;
    public float frameWidth;
    public float frameHeight;
    /**
     * Vertical inset of the screen, set in onLayout to the horizontal inset scaled by aspectRatio,
     * so the top and bottom bezels grow with the view's height-to-width ratio.
     */
    public double insetY;
    public Paint roundRectPaint;
    public RectF frameBounds;
    public RectF topRect;
    public RectF middleRect;
    public RectF lowerRect;
    /**
     * Half the top bezel minus 5 pixels; it pads the knob vertically and scales the two knob
     * circles drawn in onDraw.
     */
    public float markerSize;
    public Paint bottomRectPaint;
    public Paint knobPaint;
    public Paint knobShadowPaint;
    public RectF knobRect;
    public float viewWidth;
    public float viewHeight;
    /**
     * Height divided by width; a zero width gives Infinity, or NaN when the height is also zero,
     * and that value flows into every vertical margin and inset.
     */
    public float aspectRatio;
    public RectF innerBounds;
    public Paint pathPaint;
    public Rect imageOverlayRect;
    public Rect backgroundOverlayRect;

    public @Override void
    onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        // The screen image goes first, so every later layer paints over it.
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, null, imageRect, null);
        }

        // White at alpha 229 of 255, about 90 percent opaque, which leaves the screen image
        // faintly visible.
        if (backgroundOverlay) {
            Paint backgroundOverlayPaint = new Paint();
            backgroundOverlayPaint.setAntiAlias(true);
            backgroundOverlayPaint.setColor(Color.WHITE);
            backgroundOverlayPaint.setAlpha(229);
            canvas.drawRect(backgroundOverlayRect, backgroundOverlayPaint);
        }

        // Same alpha as the white overlay, but black; the lock icon is drawn on top of it.
        if (showImageOverlay) {
            Paint backgroundOverlayPaint = new Paint();
            backgroundOverlayPaint.setAntiAlias(true);
            backgroundOverlayPaint.setColor(Color.BLACK);
            backgroundOverlayPaint.setAlpha(229);
            canvas.drawRect(imageOverlayRect, backgroundOverlayPaint);

            if (lockBitmap != null) {
                float cx = frameBounds.centerX() - lockBitmap.getWidth() * 0.5f;
                float cy = frameBounds.centerY() - lockBitmap.getHeight() * 0.5f;
                // drawBitmap places the bitmap's top-left corner, so it is offset by half the
                // bitmap size to center the icon on the frame.
                canvas.drawBitmap(lockBitmap, cx, cy, null);
            }
        }

        // With the outer shadow off, the four screen edges are stroked instead with shadowPaint's
        // 10 px transparent stroke and its blur setting.
        if (!showShadow) {
            canvas.drawLine(innerBounds.left, innerBounds.top, innerBounds.left, innerBounds.bottom, shadowPaint);
            canvas.drawLine(innerBounds.left, innerBounds.top, innerBounds.right, innerBounds.top, shadowPaint);
            canvas.drawLine(innerBounds.right, innerBounds.top, innerBounds.right, innerBounds.bottom, shadowPaint);
            canvas.drawLine(innerBounds.left, innerBounds.bottom, innerBounds.right, innerBounds.bottom, shadowPaint);
        }
        // Drawn after the overlays so the body covers their edges, while the even-odd hole leaves
        // the screen area visible.
        canvas.drawPath(clipPath, pathPaint);

        // The corners are 1.5 percent of the frame width; for example, a frameWidth of 540 gives a
        // radius of 8.1.
        float top_radius = (float) (frameWidth * 0.015);
        canvas.drawRoundRect(topRect, top_radius, top_radius, roundRectPaint);

        float mid_radius = (float) (frameWidth * 0.015);
        canvas.drawRoundRect(middleRect, mid_radius, mid_radius, roundRectPaint);

        float bottom_radius = (float) (frameWidth * 0.015);
        canvas.drawRoundRect(lowerRect, bottom_radius, bottom_radius, roundRectPaint);

        float knob_radius = (float) (frameWidth * 0.017);
        canvas.drawRoundRect(knobRect, knob_radius, knob_radius, bottomRectPaint);


        float radius = markerSize;
        float knobm = 5;
        // The x value equals 0.3 × frameWidth, measured from the view's left edge rather than
        // frameBounds.left. For frameWidth 540 that gives 162. The y value sits 5 px below the
        // knob's top, and a second, darker circle of half the radius is drawn over it.
        canvas.drawCircle((float) (frameWidth - frameWidth * 0.7), knobRect.top + knobm, (float) (radius * 0.3), knobPaint);

        canvas.drawCircle((float) (frameWidth - frameWidth * 0.7), knobRect.top + knobm, (float) (radius * 0.15), knobShadowPaint);
    }

    public @Override void
    onMeasure(
            final int widthMeasureSpec, final int heightMeasureSpec
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces what super measured with the two spec values as given, so the size onLayout
        // reads comes straight from the parent's spec.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recomputes all geometry and allocates new paints and a new path on every layout pass,
        // using the current color and showShadow.
        super.onLayout(changed, left, top, right, bottom);

        getResources().getDisplayMetrics();

        // Get the actual measured dimensions of the view
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        aspectRatio = viewHeight / viewWidth;

        // Initialize the paint object for drawing the path
        pathPaint = new Paint();
        new Paint();
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pathPaint.setColor(color);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);

        // Add shadow if enabled
        if (showShadow) {
            // Blur radius 18 with no offset, so the glow spreads evenly around the body outline.
            pathPaint.setShadowLayer(18, 0, 0, getResources().getColor(R.color.light_gray_border));
        } else {
            pathPaint.clearShadowLayer();
        }

        // Required for the shadow to be drawn
        setLayerType(View.LAYER_TYPE_SOFTWARE, pathPaint);

        roundRectPaint = new Paint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(color);
        roundRectPaint.setDither(true);


        shadowPaint = new Paint();
        shadowPaint.setStrokeWidth(10);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(5, 0, 0, getResources().getColor(R.color.light_gray_border));

        bottomRectPaint = new Paint();
        bottomRectPaint.setStyle(Paint.Style.FILL);
        bottomRectPaint.setAntiAlias(true);
        bottomRectPaint.setColor(Color.LTGRAY);
        bottomRectPaint.setDither(true);

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setColor(Color.GRAY);

        knobShadowPaint = new Paint();
        knobShadowPaint.setAntiAlias(true);
        knobShadowPaint.setColor(Color.BLACK);

        clipPath = new Path();

        int contentMargin = 30;
        // The horizontal margin is 30 px and the vertical margin is 30 × aspectRatio. For a
        // 600×1200 view (ratio 2) this gives frameBounds (30, 60, 570, 1140), a frameWidth of 540
        // and a frameHeight of 1080.
        frameBounds = new RectF(contentMargin, contentMargin * aspectRatio, viewWidth - contentMargin, viewHeight - contentMargin * aspectRatio);

        innerBounds = new RectF(frameBounds);

        frameWidth = frameBounds.width();
        frameHeight = frameBounds.height();

        // The horizontal inset is 5 percent of the view width. Continuing the 600×1200 example,
        // insetX is 30 and insetY is 60, so innerBounds becomes (60, 120, 540, 1080).
        double insetX = viewWidth * 0.05;
        insetY = aspectRatio * insetX;

        Log.e("insets", insetX + " and  " + insetY + " and " + aspectRatio);

        innerBounds.inset((float) insetX, (float) insetY);

        // In a very small view the insets can invert the rectangle. The inner shape is then left
        // out of the path, so the body has no hole.
        if (innerBounds.width() > 0 && innerBounds.height() > 0) {
            clipPath.addRoundRect(innerBounds, 0, 0, Path.Direction.CW);

            Log.e("InnerWidth", String.valueOf(innerBounds.width()));
            Log.e("InnerHeight", String.valueOf(innerBounds.height()));
        }

        // The image and both overlays share the same inner bounds, with coordinates truncated to
        // ints.
        imageRect = new Rect(
                (int) innerBounds.left,
                (int) innerBounds.top,
                (int) innerBounds.right,
                (int) innerBounds.bottom
        );

        imageOverlayRect = new Rect(
                (int) innerBounds.left,
                (int) innerBounds.top,
                (int) innerBounds.right,
                (int) innerBounds.bottom
        );

        backgroundOverlayRect= new Rect(
                (int) innerBounds.left,
                (int) innerBounds.top,
                (int) innerBounds.right,
                (int) innerBounds.bottom
        );

        Log.e("image Width", String.valueOf(imageRect.width()));
        Log.e("image height", String.valueOf(imageRect.height()));

        innerBounds.height();
        innerBounds.width();

        // The left edge sticks out past the frame by 1 percent of its width. The right edge is
        // frameBounds.left × 1.25, so the button's width depends on the margin. Example: left
        // 24.6, top 130, right 37.5, bottom 174.
        topRect = new RectF((float) (frameBounds.left - frameWidth * 0.01), (float) (innerBounds.top + 10), (float) (frameBounds.left + (frameBounds.left * 0.25)), (float) (innerBounds.top + frameHeight * 0.05));


        // The top equals the previous bottom × 1.3, so the gap scales with the absolute
        // coordinate. Example: 174 × 1.3 = 226.2, plus 86.4 (8 percent of the height) gives a
        // bottom of 312.6.
        middleRect = new RectF((float) (frameBounds.left - frameWidth * 0.01), (float) (topRect.bottom + topRect.bottom * 0.3), (float) (frameBounds.left + (frameBounds.left * 0.25)), (float) (topRect.bottom + topRect.bottom * 0.3 + frameHeight * 0.08));

        // Here the gap factor is 1.05. Example: 312.6 × 1.05 = 328.23, and the bottom is 414.63.
        lowerRect = new RectF((float) (frameBounds.left - frameWidth * 0.01), (float) (middleRect.bottom + middleRect.bottom * 0.05), (float) (frameBounds.left + (frameBounds.left * 0.25)), (float) (middleRect.bottom + middleRect.bottom * 0.05 + frameHeight * 0.08));

        // Example: (120 − 60) × 0.5 − 5 = 25.
        markerSize = (float) (((innerBounds.top - frameBounds.top) * 0.5) - 5);


        float knobWidth = innerBounds.right - innerBounds.left;
        // The knob spans the middle 20 percent of the inner width. Example: 60 + 480 × 0.4 = 252
        // to 540 − 192 = 348, with top 85 and bottom 95.
        float knobLeft = (float) (innerBounds.left + knobWidth * 0.4);
        float knobRight = (float) (innerBounds.right - knobWidth * 0.4);


        knobRect = new RectF(knobLeft, frameBounds.top + markerSize, knobRight, innerBounds.top - markerSize);

        // Rounded with 10 percent of the frame width, which is 54 in the example.
        clipPath.addRoundRect(frameBounds, (float) (frameWidth * 0.1), (float) (frameWidth * 0.1), Path.Direction.CW);
        clipPath.setFillType(Path.FillType.EVEN_ODD);

    }

    public final String getFrameImage() {
        return frameImage;
    }

    public final void setFrameImage(String value) {
        frameImage = value;
        invalidate();
        requestLayout();
    }

    public final Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    public final void setFrameBitmap(Bitmap value) {
        frameBitmap = value;
        invalidate();
        requestLayout();
    }

    /**
     * Set to `true` if you want to draw a shadow around your drawing
     * Default: `true`
     **/
    public final boolean getShowShadow() {
        return showShadow;
    }

    /**
     * Only stores the flag; the shadow paint picks it up at the next layout, and onDraw checks it
     * at the next draw.
     */
    public final void setShowShadow(boolean value) {
        showShadow = value;
    }

    /**
     * Reads the rectangle from the last layout, so calling it before any layout throws a
     * NullPointerException; the same holds for the height getter.
     */
    public final int getGetInnerFrameWidth() {
        return imageRect.width();
    }

    public final int getGetInnerFrameHeight() {
        return imageRect.height();
    }

    public final Bitmap getLockBitmap() {
        return lockBitmap;
    }



    /**
     * A null value skips the lock icon in onDraw.
     */
    public final void setLockBitmap(@Nullable Bitmap value) {
        lockBitmap = value;
        invalidate();
        requestLayout();
    }

    public final Integer getLockImageRes() {
        return lockImageRes;
    }

    public final void setLockImageRes(Integer value) {
        lockImageRes = value;
        invalidate();
        requestLayout();
    }

    public final Paint getOverLayPain() {
        return overLayPaint;
    }

    public final void setOverLayPain(Paint value) {
        overLayPaint = value;
    }

    public final boolean getBackgroundOverlay() {
        return backgroundOverlay;
    }

    /**
     * Redraws without a relayout because the overlay rectangles already exist.
     */
    public final void setBackgroundOverlay(boolean value) {
        backgroundOverlay = value;
        invalidate();
    }

    public final boolean getShowImageOverlay() {
        return showImageOverlay;
    }

    public final void setShowImageOverlay(boolean value) {
        showImageOverlay = value;
        invalidate();
    }

    public final int getBitmapAlpha() {
        return bitmapAlpha;
    }

    public final void setBitmapAlpha(int value) {
        bitmapAlpha = value;
    }

    public final double getInsetY() {
        return insetY;
    }

    /**
     * The next onLayout overwrites this value, and setting it does not trigger a redraw.
     */
    public final void setInsetY(double value) {
        insetY = value;
    }
}
