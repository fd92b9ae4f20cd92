/*
 * Bridges an Animator to a Kotlin callback that takes a Boolean: at each animation end the
 * callback receives true. The other events only check that the animator argument is non-null.
 * ProgressViewHolder.show passes its completion here to learn when the grow-in animation is done.
 */
package app.alert.sheet;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invokes the {@link #callback} handler with {@code true} when the animation ends.
 */
public final class BoolAnimEndListener implements Animator.AnimatorListener {
    public final Function1<Boolean, Unit> callback;

    @Override
    public void onAnimationCancel(Animator animator) {
        // checkNotNullParameter throws if a null animator is ever passed.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public BoolAnimEndListener(Function1<? super Boolean, Unit> function1) {
        // The unchecked cast narrows the wildcard type so that invoke can take a Boolean; no
        // runtime check happens.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Always reports true; a cancelled animator also reaches here, so callers cannot tell a
        // cancel from a normal completion.
        this.callback.invoke(Boolean.valueOf(true));
    }
}
