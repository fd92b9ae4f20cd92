/*
 * Passes every motion event on to the activity's gesture detector and reports each one as
 * consumed.
 */
package app.igen.spectrum.intro.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.intro.IntroActivity;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TouchForwardListener implements View.OnTouchListener {
    public final IntroActivity activity;

    public TouchForwardListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GestureDetectorCompat holder = activity.gestureDetector;
        // A null gestureDetector makes this check throw before any event is forwarded.
        Intrinsics.checkNotNull(holder);
        holder.onTouchEvent(motionEvent);
        // Returning true whatever the detector reports marks every event as consumed, which keeps
        // the view receiving the rest of a gesture after ACTION_DOWN.
        return true;
    }
}
