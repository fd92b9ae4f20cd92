// Stands in for the TouchImageView library (a zoomable ImageView), relocated under the app's
// package; only the members the app calls.
package app.igen.spectrum.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms its picture: by pinching, or to a given scale and focus with setZoom.
 * The scale stays between 1 and MAX_ZOOM.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_ZOOM = 5.0f;
    public ScaleType mScaleType = ScaleType.MATRIX;
    private final Matrix zoomMatrix = new Matrix();
    private float currentZoom = 1.0f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(currentZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), mScaleType);
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** Zooms to scale (kept within 1..MAX_ZOOM) around the focus point, in view pixels. */
    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        mScaleType = scaleType;
        currentZoom = Math.max(1.0f, Math.min(MAX_ZOOM, scale));
        zoomMatrix.reset();
        zoomMatrix.postScale(currentZoom, currentZoom, focusX, focusY);
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
