package app.igen.spectrum.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the TouchImageView library (not served by the registry): an image view the user
 * zooms with two fingers, or the code with setZoom (scale, and the focus point as a fraction of
 * the image from 0 to 1).
 */
public class TouchImageView extends AppCompatImageView {
    public ScaleType mScaleType = ScaleType.FIT_CENTER;
    public float minScale = 1f;
    public float maxScale = 5f;
    private float currentZoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Drawable drawable = getDrawable();
                if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    return false;
                }
                setZoom(currentZoom * detector.getScaleFactor(),
                        detector.getFocusX() / getWidth(), detector.getFocusY() / getHeight(), mScaleType);
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        mScaleType = scaleType;
        currentZoom = Math.max(minScale, Math.min(maxScale, scale));
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        float total = fit * currentZoom;
        Matrix matrix = new Matrix();
        matrix.setScale(total, total);
        // keeps the focus point of the image at the view's centre, without showing past the edges
        float dx = getWidth() / 2f - focusX * imageWidth * total;
        float dy = getHeight() / 2f - focusY * imageHeight * total;
        dx = clamp(dx, getWidth() - imageWidth * total);
        dy = clamp(dy, getHeight() - imageHeight * total);
        matrix.postTranslate(dx, dy);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    private static float clamp(float offset, float room) {
        if (room >= 0) {
            return room / 2f;
        }
        return Math.max(room, Math.min(0f, offset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
