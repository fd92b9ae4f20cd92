/*
 * Plays a pop-in effect for a menu item: the item view grows from 70% to full scale while a
 * backing view expands from 70% to 170% and fades from 20% opacity to none. Every animator lasts
 * 500 ms, and the backing view's three start 20 ms late, matching the BackViewAlphaRunnable posted
 * to the main thread at that same delay. A fresh AnimatorSet and the two item-scale animators are
 * stored on the adapter, and ScaleDownAnimatorListener receives the adapter and both views.
 */
package app.lists.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimationStarter implements Runnable {
    public final MenuAdapter adapter;
    public final View view;
    public final View backView;

    public final void run() {
        MenuAdapter menuAdapter = this.adapter;
        View view = this.view;
        View backView = this.backView;
        // Each check throws if a captured reference is null, before any animation state is
        // touched.
        Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(backView, "$backView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(backView, "backView");

        new Handler(Looper.getMainLooper()).postDelayed(new BackViewAlphaRunnable(backView), 20);
        // Each run stores a new set on the adapter, which the rest of this method reads back.
        menuAdapter.animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(view, View.SCALE_X, 0.7f, 1.0f)");
        menuAdapter.scaleXAnimator = scaleX;
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(view, View.SCALE_Y, 0.7f, 1.0f)");
        menuAdapter.scaleYAnimator = scaleY;
        ObjectAnimator backScaleX = ObjectAnimator.ofFloat(backView, View.SCALE_X, 0.7f, 1.7f);
        ObjectAnimator backScaleY = ObjectAnimator.ofFloat(backView, View.SCALE_Y, 0.7f, 1.7f);
        backScaleX.setStartDelay(20);
        backScaleY.setStartDelay(20);
        ObjectAnimator backAlpha = ObjectAnimator.ofFloat(backView, View.ALPHA, 0.2f, 0.0f);
        backAlpha.setStartDelay(20);
        backAlpha.setDuration(500);
        backScaleX.setDuration(500);
        backScaleY.setDuration(500);
        // The fields just assigned are read back and null-checked; a null would raise Kotlin's
        // UninitializedPropertyAccessException naming the field.
        ObjectAnimator scaleXAnimator = menuAdapter.scaleXAnimator;
        if (scaleXAnimator != null) {
            scaleXAnimator.setDuration(500);
            ObjectAnimator scaleYAnimator = menuAdapter.scaleYAnimator;
            if (scaleYAnimator != null) {
                scaleYAnimator.setDuration(500);
                AnimatorSet animatorSet = menuAdapter.animatorSet;
                // Order in the array does not affect timing: playTogether starts all five at once,
                // and each then waits for its own start delay.
                Animator[] animatorArr = new Animator[5];
                ObjectAnimator currentScaleX = menuAdapter.scaleXAnimator;
                if (currentScaleX != null) {
                    animatorArr[0] = currentScaleX;
                    ObjectAnimator currentScaleY = menuAdapter.scaleYAnimator;
                    if (currentScaleY != null) {
                        animatorArr[1] = currentScaleY;
                        animatorArr[2] = backScaleX;
                        animatorArr[3] = backScaleY;
                        animatorArr[4] = backAlpha;
                        animatorSet.playTogether(animatorArr);
                        // An interpolator set on the AnimatorSet is passed to every child, so all
                        // five run at constant speed.
                        menuAdapter.animatorSet.setInterpolator(new LinearInterpolator());
                        menuAdapter.animatorSet.start();
                        // The listener is added after start but still receives the end event,
                        // which comes on a later frame.
                        menuAdapter.animatorSet.addListener(new ScaleDownAnimatorListener(menuAdapter, backView, view));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSY");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSX");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSY");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSX");
        throw null;
    }

    public ScaleAnimationStarter(MenuAdapter menuAdapter, View view, View backView) {
        this.adapter = menuAdapter;
        this.view = view;
        this.backView = backView;
    }
}
