/*
 * Runs when the nav gradient height animation finishes and turns the phone image container into a
 * full-screen zoom. It measures nav_gradient_container and the third image, stores scale factors
 * on the activity and places the close image over the third image. It then plays five animators
 * together for 500 ms with a LoginNavigationListener attached, so the end of the zoom leads to
 * LoginActivity. Only onAnimationEnd has a body; start, repeat and cancel do nothing.
 */
package app.igen.spectrum.intro.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.VideoBinding;
import app.alert.sheet.ViewCapture;
import app.igen.spectrum.intro.IntroActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class IntroAnimatorListener implements Animator.AnimatorListener {
    public final IntroActivity activity;

    public IntroAnimatorListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // getLocationOnScreen fills index 0 with x and index 1 with y; index 1, the container's
        // screen y, feeds the height scale below.
        int[] containerLocation = new int[2];
        ((RelativeLayout) this.activity.findCachedViewById(R.id.nav_gradient_container)).getLocationOnScreen(containerLocation);
        IntroActivity activity = this.activity;
        float screenWidth = activity.screenWidth;
        float width = (float) ((RelativeLayout) activity.findCachedViewById(R.id.nav_gradient_container)).getWidth();
        ViewCapture capture = ViewCapture.INSTANCE;
        // The width scale maps the container, less a 5 dp margin, onto the whole screen width.
        // With screenWidth 1080, a 300 px container and dpToPx returning 15, the factor is 1080 /
        // 285 ≈ 3.79. A container no wider than that margin gives Infinity or a negative factor,
        // because float division does not throw.
        activity.scaleFactorX = screenWidth / (width - ((float) capture.dpToPx(this.activity, 5)));
        IntroActivity activity2 = this.activity;
        // The height scale divides screenHeight by 1.2 times the container's screen y. With
        // screenHeight 2000 and y 500, the factor is 2000 / 600 ≈ 3.33; a container at y 0 gives
        // Infinity.
        activity2.scaleFactorY = activity2.screenHeight / ((float) (containerLocation[1] * 1.2f));
        int[] imageLocation = new int[2];
        VideoBinding videoBinding = activity2.binding;
        if (videoBinding != null) {
            videoBinding.thirdImage.getLocationInWindow(imageLocation);
            int dimension = (int) this.activity.getResources().getDimension(R.dimen._1sdp);
            AppCompatActivity compatActivity = this.activity;
            capture.dpToPx(compatActivity, dimension / 2);
            float imageTop = (float) imageLocation[1];
            VideoBinding videoBinding2 = this.activity.binding;
            if (videoBinding2 != null) {
                float height = ((float) videoBinding2.closeImage.getHeight()) / 2.0f;
                // Places the close image half its height above the third image's top, moved down
                // by 20 dp. A top of 900, a close image 200 px tall and dpToPx returning 60 give
                // 900 - (100 - 60) = 860.
                float translationY = imageTop - (height - ((float) capture.dpToPx(this.activity, 20)));
                VideoBinding videoBinding4 = this.activity.binding;
                if (videoBinding4 != null) {
                    videoBinding4.closeImage.setTranslationY(translationY);
                    VideoBinding videoBinding5 = this.activity.binding;
                    if (videoBinding5 != null) {
                        // The close image takes over from the third image visually: the third
                        // becomes transparent while the close image becomes opaque, and both stay
                        // laid out.
                        videoBinding5.thirdImage.setAlpha(0.0f);
                        VideoBinding videoBinding6 = this.activity.binding;
                        if (videoBinding6 != null) {
                            videoBinding6.closeImage.setAlpha(1.0f);
                            IntroActivity host = this.activity;
                            VideoBinding videoBinding7 = host.binding;
                            if (videoBinding7 != null) {
                                RelativeLayout relativeLayout = videoBinding7.containerPhoneImage;
                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.containerPhoneImage");
                                IntroActivity introActivity = this.activity;
                                float scaleX = introActivity.scaleFactorX;
                                float scaleY = introActivity.scaleFactorY;
                                Objects.requireNonNull(host);
                                Intrinsics.checkNotNullParameter(relativeLayout, "view");
                                AnimatorSet animatorSet = new AnimatorSet();
                                VideoBinding videoBinding8 = host.binding;
                                if (videoBinding8 != null) {
                                    // Bringing the fifth image to the front makes it draw above
                                    // its siblings while the container scales.
                                    videoBinding8.fifthImage.bringToFront();
                                    // Each animator has one target value, so it animates from the
                                    // view's current scale: the container goes to the factors
                                    // computed above, and the close image goes back to 1.
                                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(relativeLayout, View.SCALE_X, new float[]{scaleX});
                                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(relativeLayout, View.SCALE_Y, new float[]{scaleY});
                                    VideoBinding videoBinding9 = host.binding;
                                    if (videoBinding9 != null) {
                                        ObjectAnimator closeScaleXAnimator = ObjectAnimator.ofFloat(videoBinding9.closeImage, View.SCALE_X, new float[]{1.0f});
                                        VideoBinding videoBinding10 = host.binding;
                                        if (videoBinding10 != null) {
                                            ObjectAnimator closeScaleYAnimator = ObjectAnimator.ofFloat(videoBinding10.closeImage, View.SCALE_Y, new float[]{1.0f});
                                            Intrinsics.checkNotNullParameter(host, "context");
                                            float xdpi = host.getResources().getDisplayMetrics().xdpi;
                                            // densityDpi is cast to float before the division by
                                            // 160, so the ratio keeps its fraction: 420 dpi gives
                                            // 2.625 × 50 = 131.25 px, and 480 dpi gives 150 px.
                                            // The result is stored on the activity and used as the
                                            // close image's end translation.
                                            host.closeImageTranslation = (((float) host.getResources().getDisplayMetrics().densityDpi) / 160) * 50.0f;
                                            VideoBinding videoBinding11 = host.binding;
                                            if (videoBinding11 != null) {
                                                ImageView imageView = videoBinding11.closeImage;
                                                // The close image moves from the translation set
                                                // earlier in this method to that stored value.
                                                ObjectAnimator closeTranslationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, new float[]{imageView.getTranslationY(), host.closeImageTranslation});
                                                animatorSet.setDuration(500);
                                                animatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, closeTranslationAnimator, closeScaleXAnimator, closeScaleYAnimator});
                                                animatorSet.setInterpolator(new LinearInterpolator());
                                                // The listener is added before start, so its
                                                // onAnimationStart sees this set begin and hides the
                                                // bottom container.
                                                animatorSet.addListener(new LoginNavigationListener(host));
                                                animatorSet.start();
                                                return;
                                            }
                                            // By this throw, the activity's closeImageTranslation
                                            // has been updated and the fifth image has already
                                            // been brought to the front.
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
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
