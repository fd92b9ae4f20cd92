/*
 * Splash screen that shows two overlaid images, plays scale animations on them and then goes to
 * the dashboard or the intro. onCreate inflates the layout by hand into an ImagePairBinding and
 * hides the status bar. onResume posts navigationRunnable one second later, and onDestroy removes
 * it. playBounceAnimation grows both images and then, depending on scaleUpOnEnd, either hands off
 * to playExitAnimation or runs a shrink-and-fade pulse. When the exit animation ends, the user's
 * status picks the next screen and the splash finishes. The lifecycle methods and these animation
 * callbacks share the flags hasNavigated and isDestroyed.
 */
package app.igen.spectrum;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.data.UserDataStatus;
import app.igen.spectrum.databinding.ImagePairBinding;
import app.igen.spectrum.intro.IntroActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Becomes true just before the exit animation launches the next screen, so the onPause that
     * follows skips SplashPauseHook.
     */
    public boolean hasNavigated;
    public ImagePairBinding binding;
    public int splashState = 1;
    /**
     * Set in onDestroy; the exit animation's end listener checks it so that no screen is started
     * from a destroyed activity.
     */
    public boolean isDestroyed;
    /**
     * Chooses how the bounce ends: true runs playExitAnimation on the front image, and false runs
     * the shrink-and-fade pulse.
     */
    public boolean scaleUpOnEnd;

    /**
     * Posted with a 1000 ms delay on each resume and removed in onDestroy.
     */
    public Runnable navigationRunnable = new SplashStartRunnable(this);

    /**
     * Cache for getCachedView, keyed by view ID.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // One handler for posting and removing, so removeCallbacks finds the posted runnable
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = getLayoutInflater().inflate(R.layout.splash_activity, null, false);
        // missingId tracks the lookup in progress. It starts at the front image's ID and switches
        // to the back image's ID once the front is found, so the exception below names whichever
        // view is absent.
        int missingId = R.id.imageView_splash;
        ImageView splashImage = (ImageView) root.findViewById(R.id.imageView_splash);
        if (splashImage != null) {
            missingId = R.id.imageView_splash_back;
            ImageView splashBackImage = (ImageView) root.findViewById(R.id.imageView_splash_back);
            if (splashBackImage != null) {
                // The layout root is assumed to be a RelativeLayout; it serves as both the binding
                // root and the content view.
                RelativeLayout layout = (RelativeLayout) root;
                ImagePairBinding inflated = new ImagePairBinding(layout, splashImage, splashBackImage);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
                binding = inflated;
                setContentView(layout);

                // API 30 and above hide the status bar through the insets controller; older
                // versions use FLAG_FULLSCREEN, which also hides it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                return;
            }
        }
        // Reached only when one of the two image views is not in the layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        // Runs the hook only when the splash is paused before it has navigated away.
        if (!hasNavigated) {
            SplashPauseHook.onSplashPaused();
        }
        super.onPause();
    }

    /**
     * Returns a cached view or looks it up with findViewById. Only views that are found get
     * cached, so an absent ID is searched again on every call.
     */
    public View getCachedView(int viewId) {
        View cachedView = viewCache.get(viewId);
        if (cachedView != null) {
            return cachedView;
        } else {
            View view = this.findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
                return view;
            } else {
                return null;
            }
        }

    }

    /**
     * Scales targetView from scale to targetScale on both axes over 200 ms with a linear
     * interpolator; the end listener then performs the navigation.
     */
    public final void playExitAnimation(View targetView, float scale, float targetScale) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, scale, targetScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, scale, targetScale);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, View.ALPHA, 1.0f, 0.0f);
        animatorSet.playTogether(scaleX, scaleY);
        scaleX.setDuration(200L);
        scaleY.setDuration(200L);
        alpha.setDuration(200L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        new AnimatorSet().play(animatorSet);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                SplashActivity activity = SplashActivity.this;
                // Skips navigation if the activity was destroyed while the animation was running.
                if (!activity.isDestroyed) {
                    // Set before startActivity so that the pause caused by the launch does not
                    // trigger SplashPauseHook.
                    activity.hasNavigated = true;
                    Objects.requireNonNull(activity);
                    // Only UserAuthorized goes to the dashboard; every other status goes to the
                    // intro.
                    UserDataStatus status = UserDataKt.getUserInfo().getStatus();
                    switch (status) {
                        case UserAuthorized: {
                            Intent intent = new Intent(activity.getApplicationContext(), DashboardContainerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                            break;
                        }
                        default: {
                            Intent intent = new Intent(activity.getApplicationContext(), IntroActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                            // On the intro path the transition is also cleared with
                            // overridePendingTransition; the dashboard path relies on
                            // FLAG_ACTIVITY_NO_ANIMATION alone.
                            activity.overridePendingTransition(0, 0);
                            break;
                        }
                    }
                    // Finishing removes the splash from the back stack, so pressing Back on the
                    // next screen does not return here.
                    activity.finish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
    }

    /**
     * Grows both images together from 0.8 to 1.2 on both axes over 400 ms; the end listener then
     * picks the next stage from scaleUpOnEnd.
     */
    public final void playBounceAnimation(final View view, final View backView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(backView, "backView");
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.2f);
        ObjectAnimator backScaleX = ObjectAnimator.ofFloat(backView, View.SCALE_X, 0.8f, 1.2f);
        ObjectAnimator backScaleY = ObjectAnimator.ofFloat(backView, View.SCALE_Y, 0.8f, 1.2f);
        backScaleX.setDuration(400L);
        backScaleY.setDuration(400L);
        scaleX.setDuration(400L);
        scaleY.setDuration(400L);
        set.playTogether(scaleX, scaleY, backScaleX, backScaleY);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animator");
                SplashActivity activity = SplashActivity.this;
                if (activity.scaleUpOnEnd) {
                    // view.getScaleX() is 1.2 after the bounce, so the exit animation grows the
                    // front image from 1.2 to 1.2 × 13 = 15.6.
                    activity.playExitAnimation(view, view.getScaleX(), view.getScaleX() * 13);
                } else {
                    View originView = view;
                    View scaleXNewView = backView;
                    Objects.requireNonNull(activity);
                    Intrinsics.checkNotNullParameter(originView, "view");
                    Intrinsics.checkNotNullParameter(scaleXNewView, "backView");
                    // In the pulse, the front image shrinks back from 1.2 to 0.8 while the back
                    // image grows from 1.2 to 2.1 and fades from alpha 0.4 to 0, all over 500 ms.
                    // SplashPulseListener is then attached to this set.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(originView, View.SCALE_X, 1.2f, 0.8f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(originView, View.SCALE_Y, 1.2f, 0.8f);
                    ObjectAnimator backScaleX = ObjectAnimator.ofFloat(scaleXNewView, View.SCALE_X, 1.2f, 2.1f);
                    ObjectAnimator backScaleY = ObjectAnimator.ofFloat(scaleXNewView, View.SCALE_Y, 1.2f, 2.1f);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(scaleXNewView, View.ALPHA, 0.4f, 0.0f);
                    animatorSet.playTogether(scaleX, scaleY, backScaleX, backScaleY, alpha);
                    scaleX.setDuration(500L);
                    scaleY.setDuration(500L);
                    backScaleX.setDuration(500L);
                    backScaleY.setDuration(500L);
                    alpha.setDuration(500L);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    new AnimatorSet().play(animatorSet);
                    animatorSet.addListener(new SplashPulseListener(activity, originView, scaleXNewView));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animator");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the pending navigation on the same handler that posted it, before isDestroyed is
        // raised.
        mainHandler.removeCallbacks(navigationRunnable);
        isDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new delayed post is made on every resume; only onDestroy cancels it.
        mainHandler.postDelayed(navigationRunnable, 1000L);
    }
}
