/*
 * Runs the sign-in screen. onCreate inflates the view binding, hides the status bar, paints a
 * two-colour gradient, attaches click and text listeners built from helper classes in the ui
 * package, and prepares the Firebase auth and Google sign-in clients. After the first layout pass,
 * a one-shot listener makes the button container opaque and slides each control in from the right.
 * Spring animations scale the join button and the icon image, then hand over to end listeners when
 * they settle. Alerts are shown by adding an AlertFragment on a later main-loop pass, and each
 * activity result goes to a runnable posted one second later; every member that reads binding
 * needs onCreate to have run first.
 */
package app.igen.spectrum.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cache.BaseActivity;
import app.alert.sheet.AlertFragment;
import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.ui.AnimatorEndAdapter;
import app.igen.spectrum.login.ui.AppleSignInClickListener;
import app.igen.spectrum.login.ui.BottomSheetCallbackAdapter;
import app.igen.spectrum.login.ui.ButtonRevealAnimationListener;
import app.igen.spectrum.login.ui.DashboardLaunchListener;
import app.igen.spectrum.login.ui.ForgotPasswordClickListener;
import app.igen.spectrum.login.ui.GoogleSignInClickListener;
import app.igen.spectrum.login.ui.GoogleSignInResultRunnable;
import app.igen.spectrum.login.ui.LoginButtonClickListener;
import app.igen.spectrum.login.ui.LoginClickListener;
import app.igen.spectrum.login.ui.LoginTextWatcher;
import app.igen.spectrum.login.ui.SignWithTextClickListener;
import app.igen.spectrum.login.ui.VideoSetupRunnable;
import app.igen.spectrum.utilities.Utils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Simple class name of this activity, kept as a tag for log output.
     */
    public final String logTag = LoginActivity.class.getSimpleName();
    public OAuthProvider.Builder provider;
    /**
     * Set once in onCreate; every read below is guarded, so any access before that throws an
     * UninitializedPropertyAccessException naming "binding".
     */
    public ActivityLoginBinding binding;
    /**
     * Firebase auth singleton, assigned in onCreate.
     */
    public FirebaseAuth auth;
    /**
     * Built in onCreate from options that request an ID token and the account email.
     */
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Replaced by a freshly built loader on each activity result, before the result runnable is
     * posted.
     */
    public LoaderFragment loader;

    public final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
            .matches();
    }

    @Override
    public void onStart() {
        // Passing 0 for both resources turns off the enter and exit transition animations for this
        // activity.
        overridePendingTransition(0, 0);
        super.onStart();
    }

    /**
     * Type 2 is Animation.RELATIVE_TO_PARENT, so X moves from 1.0 to 0.0 parent widths: in a 1080
     * px parent the view starts 1080 px to the right and reaches its own spot after 500 ms,
     * speeding up as it goes.
     */
    public final Animation createSlideInAnimation() {
        Animation animation = new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Hides the soft keyboard first, then drops focus from both fields; getEditText can return
     * null, and that field is then skipped.
     */
    public final void clearFieldFocus() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Utils.hideKeyboard(binding.getRoot());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = binding.emailLayoutLogin.getEditText();
        if (editText != null) {
            editText.clearFocus();
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText passwordEditText = binding.passwordLayoutLogin.getEditText();
        if (passwordEditText != null) {
            passwordEditText.clearFocus();
        }
    }

    /**
     * Takes the activity as an argument rather than using this. The join button must already be
     * laid out with a non-zero width, because the integer division throws ArithmeticException on
     * 0.
     */
    public static final void animateJoinButtonScale(final LoginActivity activity) {
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int rootWidth = activity.binding.getRoot().getWidth();
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Integer division truncates before the multiply: a 1080 px root and a 250 px button give
        // 1080 / 250 = 4, then 4 * 5 = 20, so the button springs to 20 times its size; a button
        // wider than the root gives 0.
        int scale = rootWidth / activity.binding.joinBtn.getWidth() * 5;
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        SpringAnimation animX = activity.createSpringAnimation(activity.binding.joinBtn, SpringAnimation.SCALE_X, (float) scale);
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SpringAnimation animY = activity.createSpringAnimation(activity.binding.joinBtn, SpringAnimation.SCALE_Y, (float) scale);

        // Both axes start together toward the same value, so the button keeps its aspect ratio
        // while it grows.
        animX.start();
        animY.start();

        // Only the X spring carries the end listener, so the handover to DashboardLaunchListener
        // happens once, when the X scale settles.
        DashboardLaunchListener animationEndListener = new DashboardLaunchListener(activity);
        animX.addEndListener(animationEndListener);
    }

    /**
     * Returns an unstarted spring toward finalPosition. Stiffness 200 and damping ratio 0.5 equal
     * SpringForce.STIFFNESS_LOW and DAMPING_RATIO_MEDIUM_BOUNCY: a slow, underdamped spring that
     * overshoots and oscillates before it settles.
     */
    public final SpringAnimation createSpringAnimation(View view, DynamicAnimation.ViewProperty property, float finalPosition) {
        SpringAnimation spring = new SpringAnimation(view, property);
        SpringForce springForce = new SpringForce(finalPosition);
        springForce.setStiffness(200.0f);
        springForce.setDampingRatio(0.5f);
        spring.setSpring(springForce);
        return spring;
    }

    // mask bits select the default value of the matching parameter
    public static void showAlertWithDefaults(LoginActivity loginActivity, AlertFragment.AlertType alertType, Integer alertImage, String alertTitle, String description, String cancelButtonTitle, Function1 callback, int mask) {
        // Bit 1 sets the type to WARNING, bit 4 the title to a string resource, bit 16 the cancel
        // label to OK, and bit 32 the callback to the no-op BooleanCallback; mask 53 (1 + 4 + 16 +
        // 32) applies all four and keeps only the given description.
        if ((mask & 1) != 0) {
            alertType = AlertFragment.AlertType.WARNING;
        }
        if ((mask & 4) != 0) {
            alertTitle = loginActivity.getString(R.string.alert_205_title);
            Intrinsics.checkNotNullExpressionValue(alertTitle, "fun showAlert(\n        a…         }).show()\n\n    }");
        }
        if ((mask & 16) != 0) {
            cancelButtonTitle = loginActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(cancelButtonTitle, "fun showAlert(\n        a…         }).show()\n\n    }");
        }
        Function1 alertCallback = (mask & 32) != 0 ? BooleanCallback.INSTANCE : callback;
        String packageName = loginActivity.getPackageName();
        // The image is found by resource name in this app's package; getIdentifier returns 0 when
        // no such drawable exists, and that 0 goes into the bundle unchanged.
        int imageId = loginActivity.getResources().getIdentifier("alert_warning", "drawable", packageName);
        final FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("alert_type", alertType);
        bundle.putInt("alert_image", imageId);
        bundle.putString("alert_title", alertTitle);
        bundle.putBoolean("alert_with_animation", false);
        bundle.putString("alert_description", description);
        bundle.putString("cancel_button_title", cancelButtonTitle);
        bundle.putStringArray("other_button_titles", null);
        bundle.putBoolean("cancelable_ontouchoutside", true);
        // Fragment.instantiate creates the fragment by class name and attaches the bundle as its
        // arguments.
        final AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(loginActivity, AlertFragment.class.getName(), bundle);
        // The listener is set on the instance, not put in the bundle, so it is not part of the
        // saved arguments and is lost if the fragment is recreated.
        alertFragment.listener = new BottomSheetCallbackAdapter(alertCallback);
        // The alert is added only when the fragment reports itself dismissed and the manager is
        // not destroyed; the flag is cleared before posting, which marks this instance as showing.
        if (alertFragment.isDismissed && !fragmentManager.isDestroyed()) {
            alertFragment.isDismissed = false;
            // Posting defers the transaction to a later pass of the current thread's looper.
            // commitAllowingStateLoss lets it commit even after state was saved, at the cost of
            // not being restored, and the back stack entry lets Back remove the alert.
            new Handler().post(() -> {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(alertFragment, "actionSheet");
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            });
        }
    }

    /**
     * Springs the icon to scaleFactor on both axes. Only the Y spring carries
     * ButtonRevealAnimationListener, which is given the factor, this activity and the callback to
     * run once that axis settles.
     */
    public final void scaleIconImage(float scaleFactor, Function0<Unit> animationEndCallback) {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SpringAnimation scaleXAnim = this.createSpringAnimation(binding.iconImage, SpringAnimation.SCALE_X, scaleFactor);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SpringAnimation scaleYAnim = this.createSpringAnimation(binding.iconImage, SpringAnimation.SCALE_Y, scaleFactor);
        scaleXAnim.start();
        scaleYAnim.start();

        ButtonRevealAnimationListener animationEndListener = new ButtonRevealAnimationListener(scaleFactor, this, animationEndCallback);
        scaleYAnim.addEndListener(animationEndListener);
    }

    // mask bits select the default value of the matching parameter
    public static void translateAlreadyButtonWithDefaults(LoginActivity that, View view, long duration, float distance, Function0 animEndCallback, int mask) {
        // Defaults run in this order because bit 4 reads the height of whichever view is chosen:
        // with bit 1 set it is the already-a-user button, and a 48 px tall view moves 96 px down.
        // Bit 2 sets 100 ms and bit 8 a no-op end callback.
        if ((mask & 1) != 0) {
            if (that.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = that.binding.btnAlreadyAUserLogin;
        }
        if ((mask & 2) != 0) {
            duration = 100;
        }
        if ((mask & 4) != 0) {
            distance = (float) (((float) view.getHeight()) * 2);
        }
        if ((mask & 8) != 0) {
            animEndCallback = EmptyCallback.INSTANCE;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // With a single value, ofFloat animates from the view's current translationY to distance,
        // so a repeat call with the same distance leaves the view where it is.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance);
        animatorSet.play(translationY);
        translationY.setDuration(duration);
        // An interpolator set on the AnimatorSet is applied to each of its child animators.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorEndAdapter(animEndCallback));
        animatorSet.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved alert is restored: it blurs a window not yet sized, and has lost its callback.
        super.onCreate(null);
        // The binding is inflated and stored first, because setContentView and every listener set
        // up below read it.
        ActivityLoginBinding loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(loginBinding, "inflate(layoutInflater)");
        binding = loginBinding;
        // The feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.getRoot());
        // API 30 and later hide the status bar through the insets controller; older versions use
        // the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        auth = instance;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View gradientView = binding.gradient;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These sizes are read in onCreate, before any layout pass, when views normally report 0;
        // a drawable used as a background is still drawn to the view's bounds.
        int width = gradientView.getWidth();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = binding.gradient.getHeight();
        String str = "#4b0e2d";
        Intrinsics.checkNotNullParameter(str, "colorOne");
        String str2 = "#d7307e";
        Intrinsics.checkNotNullParameter(str2, "colorTwo");

        //create a new gradient color
        GradientDrawable gd = new GradientDrawable(); //the colors go from left to right
        // Color.parseColor throws IllegalArgumentException on a malformed string; both literals
        // here are in #RRGGBB form.
        gd.setColors(new int[]{Color.parseColor(str), Color.parseColor(str2)});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setSize(width, height);

        //apply the newly created gradient drawable as the view background
        gradientView.setBackground(gd);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.orText;
        String string = getString(R.string.or_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.or_label)");
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        textView.setText(lowerCase);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All click listeners are attached before the first layout pass, so taps during the
        // slide-in already reach them.
        binding.textView.setOnClickListener(new LoginButtonClickListener(this));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.joinBtn.setOnClickListener(new LoginClickListener(this));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.signInButton.setOnClickListener(new GoogleSignInClickListener(this));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.appleSignInButton.setOnClickListener(new AppleSignInClickListener(this));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.btnAlreadyAUserLogin.setOnClickListener(new SignWithTextClickListener(this));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.forgetPassword.setOnClickListener(new ForgotPasswordClickListener(this));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text watcher goes only on the password field, and only when the layout supplies an
        // edit text there.
        EditText editText = binding.passwordLayoutLogin.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new LoginTextWatcher(this));
        }
        // requestIdToken makes signed-in accounts carry an ID token issued for the given client
        // ID, and requestEmail adds the account's email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();

        Intrinsics.checkNotNullExpressionValue(gso, "Builder(GoogleSignInOpti…il()\n            .build()");
        GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(this, gso)");
        mGoogleSignInClient = client;
        // onCreate already runs on the UI thread, so runOnUiThread runs the runnable at once
        // instead of queuing it.
        runOnUiThread(new VideoSetupRunnable(this));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A global layout callback is the first point at which the views have real sizes, so the
        // entrance animation waits for it.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (LoginActivity.this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removed first so the entrance runs only once, because global layout fires again
                // on every later layout change.
                LoginActivity.this.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LoginActivity loginActivity = LoginActivity.this;
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Alpha is set to 1 just as the slides begin, and each row then gets its own fresh
                // 500 ms animation that starts one parent width to the right.
                loginActivity.binding.loginBtnContainer.setAlpha(1.0f);
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.emailLayoutLogin.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.passwordLayoutLoginContainer.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.orContainer.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.signInButton.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.appleSignInButton.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.joinBtn.startAnimation(loginActivity.createSlideInAnimation());
                if (loginActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginActivity.binding.btnAlreadyAUserLogin.startAnimation(loginActivity.createSlideInAnimation());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this.supportFragmentManager");
        // Each result builds a new loader, replacing any earlier one kept in the loader field.
        loader = LoaderFragment.builder(this, supportFragmentManager).build();
        if (binding != null) {
            // Handling is delayed by 1000 ms through the root view's message queue, with the
            // request code and data passed to the runnable.
            binding.getRoot().postDelayed(new GoogleSignInResultRunnable(requestCode, data, this), 1000);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public LoginActivity() {
        // the map is created but never kept
        new LinkedHashMap<>();
    }
}
