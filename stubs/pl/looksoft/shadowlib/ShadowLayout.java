// Stand-in for pl.looksoft.shadowlib.ShadowLayout (a layout that draws a shadow behind its
// children), which no registry serves: the members the app sets, drawing the shadow itself.
package pl.looksoft.shadowlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private float shadowDx;
    private float shadowDy;
    private float shadowSpread;
    private float shadowBlur;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.argb(60, 0, 0, 0));
    }

    public float getShadowDx() { return shadowDx; }
    public void setShadowDx(float dx) { shadowDx = dx; invalidate(); }
    public float getShadowDy() { return shadowDy; }
    public void setShadowDy(float dy) { shadowDy = dy; invalidate(); }
    public float getShadowSpread() { return shadowSpread; }
    public void setShadowSpread(float spread) { shadowSpread = spread; invalidate(); }
    public float getShadowBlur() { return shadowBlur; }
    public void setShadowBlur(float blur) { shadowBlur = blur; invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowBlur > 0 || shadowSpread > 0) {
            // One shadow per child: its bounds grown by the spread, moved by dx/dy, blurred.
            paint.setShadowLayer(Math.max(shadowBlur, 0.1f), shadowDx, shadowDy, paint.getColor());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                canvas.drawRect(child.getLeft() - shadowSpread, child.getTop() - shadowSpread,
                        child.getRight() + shadowSpread, child.getBottom() + shadowSpread, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
