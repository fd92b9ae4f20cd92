/*
 * Adapts Animation.AnimationListener callbacks to one Kotlin function taking a state code, so
 * callers handle start, end and repeat in a single lambda.
 */
package app.alert.sheet;

import android.view.animation.Animation;

// Reports 0 on start, 1 on end and 2 on repeat.
public final class AnimationStateListener implements Animation.AnimationListener {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback;

    public AnimationStateListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener) {
        // The cast only narrows the declared wildcard; a function accepting any supertype of
        // Integer also accepts the Integer codes passed here.
        this.callback = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) listener;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.callback.invoke(1);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        this.callback.invoke(2);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        this.callback.invoke(0);
    }
}
