/*
 * The four swipe directions that a SwipeGestureListener can detect and report.
 */
package app.alert.sheet;

public enum SwipeDirection {
    Up,
    Down,
    Left,
    Right;

    public static final DirectionDefaults Companion = new DirectionDefaults(null);
}
