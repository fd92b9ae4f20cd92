package app.alert.sheet;

import android.view.GestureDetector;

/**
 * Gesture listener that turns swipes into a {@link SwipeDirection}.
 */
public interface SwipeGestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    double calculateAngle(float f, float f2, float f3, float f4);

    /**
     * Returns one of the four SwipeDirection values for a gesture.
     */
    SwipeDirection detectDirection(float f, float f2, float f3, float f4);

    boolean onSwipe(SwipeDirection swipeDirection);
}
