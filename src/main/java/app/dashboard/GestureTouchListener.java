package app.dashboard;

import android.view.MotionEvent;
import android.view.View;

import f.i.k.p_2;
import f.i.k.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every touch to the held gesture detector and returns true, so the view consumes all
 * touches.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final q_2 gestureDetector;

    public GestureTouchListener(q_2 gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        q_2 gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        ((p_2)gestureDetector.a).a.onTouchEvent(motionEvent);
        return true;
    }
}
