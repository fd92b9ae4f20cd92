package app.alert.sheet;

import android.view.View;
import android.view.animation.RotateAnimation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the given rotation on the view when run; both captured values are null-checked first.
 */
public final class StartRotateRunnable implements Runnable {
    public final View view;
    public final RotateAnimation rotate;

    public StartRotateRunnable(View view, RotateAnimation rotateAnimation) {
        this.view = view;
        this.rotate = rotateAnimation;
    }

    @Override
    public final void run() {
        View view = this.view;
        RotateAnimation rotateAnimation = this.rotate;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(rotateAnimation, "$rotate");
        // A loader dismissed within these 250 ms is already shrinking: replacing that animation
        // would drop its end callback, and the dismiss completion with it.
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) return;
        view.startAnimation(rotateAnimation);
    }
}
