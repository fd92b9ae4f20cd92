/*
 * Animates the menu phone mockup from its start scale to its target scale while sliding it down,
 * all together over 600 ms. The start scales come from the values MenuCarouselSetupRunnable stored
 * on the activity, and the targets come from targetScaleX/Y as they stand when this runs. A
 * MenuTransitionListener receives the animation's lifecycle events.
 */
package app.igen.spectrum.maker.actions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.igen.spectrum.maker.MenuMakerActivity;

import kotlin.jvm.internal.Intrinsics;

/*
* Scale and move the menu frame to its target size with a completion listener
*
*/

public final class MenuScaleAnimationRunnable implements Runnable {

    public final MenuMakerActivity activity;

    public MenuScaleAnimationRunnable(MenuMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MenuMakerActivity activity = this.activity;

        // The container is made fully opaque first, so the scale change is visible from its first
        // frame.
        activity.getBinding().mobileViewScaleContainer.setAlpha(1f);

        final FrameLayout scaleContainer = activity.getBinding().mobileViewScaleContainer;
        Intrinsics.checkNotNullExpressionValue(scaleContainer, "binding.mobileViewScaleContainer");
        final float scaleX = activity.startScaleX;
        final float scaleY = activity.startScaleY;
        final float targetScaleX = activity.targetScaleX;
        final float targetScaleY = activity.targetScaleY;

        Intrinsics.checkNotNullParameter(scaleContainer, "view");

        final AnimatorSet animatorSet = new AnimatorSet();
        // Scale is animated from explicit start values rather than the view's current scale, so
        // the animation always begins at startScaleX/Y.
        final ObjectAnimator animX = ObjectAnimator.ofFloat(scaleContainer, View.SCALE_X, scaleX, targetScaleX);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(scaleContainer, View.SCALE_Y, scaleY, targetScaleY);
        // The container moves down 39 px in translationY while it scales.
        final ObjectAnimator animZ =  ObjectAnimator.ofFloat(scaleContainer, View.TRANSLATION_Y, 0f, 39f);
        animZ.setDuration(600);
        animX.setDuration(600);
        animY.setDuration(600);
        animatorSet.playTogether(animX, animY, animZ);
        // Linear interpolation makes progress proportional to time: for example, from 0.5 to 1.0
        // the scale is 0.75 at 300 ms, and translationY is 19.5 px at the same moment.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new MenuTransitionListener(activity));
        animatorSet.start();
    }
}
