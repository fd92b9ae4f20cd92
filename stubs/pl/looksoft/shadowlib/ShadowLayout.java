package pl.looksoft.shadowlib;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ShadowLayout library (not served by the registry): a frame that draws a soft
 * shadow behind its content, moved by (shadowDx, shadowDy), grown by shadowSpread and blurred by
 * shadowBlur.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private float shadowDx;
    private float shadowDy;
    private float shadowSpread;
    private float shadowBlur;
    private int shadowColor = 0x40000000;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
        invalidate();
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
        invalidate();
    }

    public float getShadowSpread() {
        return shadowSpread;
    }

    public void setShadowSpread(float shadowSpread) {
        this.shadowSpread = shadowSpread;
        invalidate();
    }

    public float getShadowBlur() {
        return shadowBlur;
    }

    public void setShadowBlur(float shadowBlur) {
        this.shadowBlur = shadowBlur;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() > 0 && (shadowBlur > 0 || shadowSpread > 0 || shadowDx != 0 || shadowDy != 0)) {
            shadowPaint.setColor(shadowColor);
            shadowPaint.setMaskFilter(shadowBlur > 0 ? new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL) : null);
            android.view.View child = getChildAt(0);
            shadowRect.set(child.getLeft() - shadowSpread + shadowDx, child.getTop() - shadowSpread + shadowDy,
                    child.getRight() + shadowSpread + shadowDx, child.getBottom() + shadowSpread + shadowDy);
            canvas.drawRect(shadowRect, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
