/*
 * Starts the move out of the intro's last stage: it shows the third image, hides the second image
 * and both intro texts, then animates the nav gradient view's height toward the gap below
 * nav_gradient_container over 200 ms. That animation carries an IntroAnimatorListener, whose end
 * handler starts the scale animation that in turn leads to LoginActivity, so running this sets off
 * the rest of the sequence.
 */
package app.igen.spectrum.intro.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavGradientRunnable implements Runnable {
    public final IntroActivity activity;

    public NavGradientRunnable(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void run() {
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int[] location = new int[2];
        VideoBinding videoBinding = activity.binding;
        if (videoBinding != null) {
            videoBinding.thirdImage.getLocationInWindow(location);
            VideoBinding videoBinding2 = activity.binding;
            if (videoBinding2 != null) {
                int height = videoBinding2.thirdImage.getHeight();
                VideoBinding videoBinding3 = activity.binding;
                if (videoBinding3 != null) {
                    int width = videoBinding3.thirdImage.getWidth();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.setMarginStart(location[0]);
                    layoutParams.topMargin = location[1];
                    VideoBinding videoBinding4 = activity.binding;
                    if (videoBinding4 != null) {
                        // Swapping alphas instead of visibility leaves both images laid out, so
                        // their positions stay fixed for the location read that
                        // IntroAnimatorListener makes later.
                        videoBinding4.thirdImage.setAlpha(1.0f);
                        VideoBinding videoBinding5 = activity.binding;
                        if (videoBinding5 != null) {
                            videoBinding5.secondImage.setAlpha(0.0f);
                            VideoBinding videoBinding6 = activity.binding;
                            if (videoBinding6 != null) {
                                videoBinding6.fifthLabel.setAlpha(0.0f);
                                ((TextView) activity.findCachedViewById(R.id.textIntro3)).setAlpha(0.0f);
                                // The target height is the space between the container's bottom
                                // edge and the screen height stored on the activity; for example,
                                // 2000 minus a bottom of 1400 gives 600. The int cast below
                                // truncates the float, and a container that reaches past
                                // screenHeight gives a negative target.
                                float targetHeight = activity.screenHeight - ((float) ((RelativeLayout) activity.findCachedViewById(R.id.nav_gradient_container)).getBottom());
                                VideoBinding videoBinding7 = activity.binding;
                                if (videoBinding7 != null) {
                                    View view = videoBinding7.navGradientAnimator;
                                    Intrinsics.checkNotNullExpressionValue(view, "binding.navGradientAnimator");
                                    // Starting from getMeasuredHeight means the animation begins
                                    // at the size last measured, which is 0 if the view has not
                                    // been measured yet.
                                    ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), (int) targetHeight);
                                    // IntroAnimatorListener does its work in onAnimationEnd, which
                                    // Android also calls after a cancel, so cancelling this
                                    // animator still moves the intro on.
                                    animator.addUpdateListener(new ViewHeightAnimatorListener(view));
                                    animator.addListener(new IntroAnimatorListener(activity));
                                    animator.setDuration(200);
                                    animator.start();
                                    return;
                                }
                                // At this point the third image is showing, and the second image
                                // and both texts are already transparent.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
