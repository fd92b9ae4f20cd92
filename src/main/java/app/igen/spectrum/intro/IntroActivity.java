/*
 * Full-screen intro activity. onCreate builds a VideoBinding by hand from activity_intro, passing
 * only the views this screen has and null for the rest. It then hides the status bar, records the
 * screen size, and wires a gesture detector whose sideways fling calls showLogin. The staged
 * animations are runnables that each receive this activity. initIntro schedules them on the root
 * view at fixed delays, and showLogin posts the final stage, guarded by isLeaving.
 * findCachedViewById memoizes id lookups in viewCache.
 */
package app.igen.spectrum.intro;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.R;
import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.listeners.DimViewRunnable;
import app.igen.spectrum.intro.listeners.FadeInViewRunnable;
import app.igen.spectrum.intro.listeners.GradientBackgroundRunnable;
import app.igen.spectrum.intro.listeners.IntroInitRunnable;
import app.igen.spectrum.intro.listeners.IntroStageRunnable;
import app.igen.spectrum.intro.listeners.IntroVideoRunnable;
import app.igen.spectrum.intro.listeners.NavGradientRunnable;
import app.igen.spectrum.intro.listeners.TouchForwardListener;
import app.igen.spectrum.utilities.TextureVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The intro shown before login: the video plays behind the phone image while the labels and
 * gradients step in. A swipe runs the last stage (NavGradientRunnable, IntroAnimatorListener),
 * which opens LoginActivity through LoginNavigationListener.
 */
public final class IntroActivity extends AppCompatActivity {
    /** Read by the listeners only to force this class's initialization. */
    public static int classInitTrigger;

    /**
     * Built by hand in onCreate, with null passed for every slot this screen does not fill.
     */
    public VideoBinding binding;
    public GestureDetectorCompat gestureDetector;
    /**
     * Screen size in pixels from DisplayMetrics, read once in onCreate. For example, a 1080×2400
     * display gives screenWidth 1080.0 and screenHeight 2400.0.
     */
    public float screenWidth;
    public float screenHeight;
    public float scaleFactorX;
    public float scaleFactorY;
    public float closeImageTranslation;
    /** Set by the first swipe, so the last stage runs once. */
    public boolean isLeaving;

    /**
     * Id-to-view cache for findCachedViewById. Only non-null lookups are stored, and LinkedHashMap
     * keeps them in insertion order.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, which is why it comes before
        // the layout is inflated and installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent so the same root can go both into the binding and to
        // setContentView.
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // Each findViewById result is cast to the type VideoBinding expects. A view of another
        // type throws ClassCastException, and a missing id passes null.
        binding = new VideoBinding(root, (RelativeLayout) root.findViewById(R.id.container_phone_image), null, null,
                (RelativeLayout) root.findViewById(R.id.quaternary_container), null,
                (ImageView) root.findViewById(R.id.first_image), (ImageView) root.findViewById(R.id.second_image),
                (ImageView) root.findViewById(R.id.third_image), null, (ImageView) root.findViewById(R.id.fifth_image), null,
                root.findViewById(R.id.nav_gradient_animator), null, null, null, null, null, null,
                (LinearLayout) root.findViewById(R.id.bottom_container), null, null, null, null, null,
                (TextView) root.findViewById(R.id.fourth_label), (TextView) root.findViewById(R.id.fifth_label),
                (ImageView) root.findViewById(R.id.close_image), (TextureVideoView) root.findViewById(R.id.video_view),
                root.findViewById(R.id.footer_view));
        setContentView(root);
        // Android 11 (API 30) and later hide the status bar through WindowInsetsController; older
        // versions fall back to FLAG_FULLSCREEN. If getInsetsController returns null, the bar
        // simply stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = (float) metrics.widthPixels;
        screenHeight = (float) metrics.heightPixels;

        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown is what makes GestureDetector keep following the gesture,
            // so that onFling can fire at all.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Only the dominant axis counts, in either direction. With velocityX -2000 and
            // velocityY 300, showLogin runs and the fling is consumed. With velocityX 100 and
            // velocityY -900, the method returns false.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A sideways swipe ends the intro.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showLogin();
                    return true;
                }
                return false;
            }
        });
        // Set after gestureDetector is assigned, so a listener that reads it from this activity
        // never sees null.
        root.setOnTouchListener(new TouchForwardListener(this));
        // runOnUiThread runs its runnable at once when called on the main thread, as here in
        // onCreate. The video runnable therefore executes before the posted init runnable below.
        runOnUiThread(new IntroVideoRunnable(this));
        // Posted so the stages start after the first layout pass.
        root.post(new IntroInitRunnable(this));
    }

    /** Steps the intro in: the gradients, then the labels and the second image, then the dimmed footer. */
    public final void initIntro() {
        // Delays count from this call: 0, 500, 1500 and 2500 ms. For example, the dim step fires
        // one second after the stage step.
        View root = binding.getRoot();
        root.post(new GradientBackgroundRunnable(this));
        root.postDelayed(new FadeInViewRunnable(this), 500L);
        root.postDelayed(new IntroStageRunnable(this), 1500L);
        root.postDelayed(new DimViewRunnable(this), 2500L);
    }

    /** Runs the last stage, which ends in LoginActivity. */
    public final void showLogin() {
        // isLeaving is never reset, so after the first call this method does nothing for the rest
        // of the activity's life.
        if (!isLeaving) {
            isLeaving = true;
            // Posted rather than run directly, so the stage starts on a later main-thread pass,
            // after the current touch event has been handled.
            binding.getRoot().post(new NavGradientRunnable(this));
        }
    }

    /** The intro's own gradient, the last of the crossfades, in the login screen's colours. */
    public final GradientDrawable createGradientDrawable(int width, int height) {
        return ViewCapture.INSTANCE.createGradientDrawable(width, height, "#4b0e2d", "#d7307e");
    }

    /**
     * Checks viewCache first and falls back to findViewById on a miss. A null result is not
     * stored, so an id not yet in the layout is searched again on the next call.
     */
    public final View findCachedViewById(int viewId) {
        View cachedView = viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = findViewById(viewId);
            if (cachedView != null) {
                viewCache.put(viewId, cachedView);
            }
        }
        return cachedView;
    }
}
