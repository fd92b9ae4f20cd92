/*
 * Draws a circle, optionally crossed by two diagonals, behind a TextView's text and keeps the view
 * square. Circle and cross both use solidColor. fill switches between a solid disc and a ring, and
 * drawLines toggles the cross; both start true.
 */
package app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CircleCrossView extends TextView {
    public boolean drawLines;
    public boolean fill;
    public int solidColor;

    public int strokeColor;

    /**
     * The last side passed to setHeight and setWidth; starting at 0, the first draw with a nonzero
     * size applies it, and later draws skip resizing while the side is unchanged.
     */
    private int appliedSide;

    public CircleCrossView(Context context) {
        super(context);
        this.fill = true;
        this.drawLines = true;
        new LinkedHashMap();
    }

    public final void setFill(boolean fill) {
        this.fill = fill;
    }

    public final void setStrokeWidth(int width) {
        // Only reads the density; no width is applied.
        float density = getContext().getResources().getDisplayMetrics().density;
    }

    public final boolean getDrawLines() {
        return this.drawLines;
    }

    public final int getSldClr() {
        return this.solidColor;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final void setDrawLines(boolean drawLines) {
        this.drawLines = drawLines;
    }

    public final void setSldClr(int color) {
        this.solidColor = color;
    }

    public final void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int height = getHeight();
        int width = getWidth();
        // The side is the larger of height and width: a 100×80 view gives 100, and setHeight and
        // setWidth then ask for a 100-pixel square.
        if (height <= width) {
            height = width;
        }
        if (height != this.appliedSide) {
            this.appliedSide = height;
            setHeight(height);
            setWidth(height);
        }
        Paint paint = new Paint();
        paint.setColor(getSldClr());
        paint.setAntiAlias(true);
        int radius = height / 2;
        if (this.fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            // The 7-pixel stroke is centred on the circle's path, so shrinking the radius keeps
            // the ring inside the view: side 100 gives radius 43 instead of 50.
            radius -= 7;
        }
        paint.setStrokeWidth(7.0f);
        float center = height / 2.0f;
        canvas.drawCircle(center, center, radius, paint);
        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(8.0f);
        linePaint.setColor(getSldClr());
        linePaint.setAntiAlias(true);
        // The cross is inset 30% of the width from each edge: a 100-pixel square gives lines from
        // (30,30) to (70,70).
        float inset = (float) (getWidth() * 0.3d);
        if (this.drawLines) {
            canvas.drawLine(inset, inset, getWidth() - inset, getHeight() - inset, linePaint);
            canvas.drawLine(getWidth() - inset, inset, inset, getHeight() - inset, linePaint);
        }
        // Calling super last draws the text over the circle and cross.
        super.draw(canvas);
    }

    public final void setSolidColor(String hex) {
        setSldClr(Color.parseColor(hex));
    }

    public final void setStrokeColor(String hex) {
        setStrokeColor(Color.parseColor(hex));
    }
}
