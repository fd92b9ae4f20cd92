/*
 * Hosts one map template screen. onCreate sets up the reveal animator and system-bar colours, then
 * finds the MapsType whose code matches the intent's map_type extra. It resolves that type's title
 * and adds a MapsFragment, keeping it in selectedFragment. On a reveal launch, back runs the
 * reveal animation. On a normal launch, back runs a closing sequence: the fragment's image fades
 * to full opacity, then the back and done buttons fade out, and the done fade is given
 * MapsActivityResetAction. isClosing keeps that sequence from starting twice. clearSelection and
 * reloadContent finish directly, the latter with RESULT_OK.
 */
package app.igen.spectrum.templates.maps;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.dashboard.UiUtils;
import app.action.TemplateBaseActivity;
import app.action.TemplateViewCallbacks;
import app.igen.spectrum.maps.MapsActivityResetAction;
import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.maps.MapsTemplateParams;
import app.igen.spectrum.maps.MapsType;
import app.alert.sheet.AnimatorEndAction;
import app.alert.sheet.CircularRevealAnimator;
import app.common.core.util.FadeAnimator;
import app.alert.sheet.ThemeColors;
import app.igen.spectrum.R;
import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapsActivity extends TemplateBaseActivity implements TemplateViewCallbacks {

    public CircularRevealAnimator mRevealAnimation;
    public boolean isRevealIntent;
    /**
     * Set on the first non-reveal back press and not cleared in this class, so later presses are
     * ignored.
     */
    public boolean isClosing;
    /**
     * Set in onCreate and read by onBackPressed and the completion action. The fragment's view
     * must exist by then, or requireView throws IllegalStateException.
     */
    public MapsFragment selectedFragment;
    public int themeColor;

    @Override
    public void reloadContent() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void clearSelection() {
        // Unlike back, this finishes at once, even on a reveal launch.
        finish();
    }

    @Override
    public void onItemSelected(View view, String id, Fragment fragment) {
        UiUtils.onViewUpdated(this, view, id);
    }

    @Override
    public void onBackPressed() {
        if (isRevealIntent) {
            mRevealAnimation.startReveal();
        } else {
            if (!isClosing) {
                isClosing = true;
                Fragment fragment = selectedFragment;
                ImageView imageView = fragment.requireView().findViewById(R.id.maps_image);

                // Fades out the back and done buttons once the image animation has ended
                final class CompletionAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        FadeAnimator fadeAnimator = FadeAnimator.INSTANCE;
                        // Reads selectedFragment again when it runs, after the 200 ms image
                        // animation has ended.
                        Fragment currentFragment = selectedFragment;
                        FadeAnimator.animateAlphaWithDefaults(fadeAnimator,
                                (ImageView) currentFragment.requireView().findViewById(R.id.btn_maps_back),
                                0.0F, 200L, null, 8);
                        Fragment doneFragment = selectedFragment;
                        // The reset action is passed as this fade's callback rather than the back
                        // button's, which gets no action.
                        fadeAnimator.animateAlpha(
                                (MaterialButton) doneFragment.requireView().findViewById(R.id.btn_feeds_Done),
                                0.0F, 200L, new MapsActivityResetAction(MapsActivity.this));
                        return Unit.INSTANCE;
                    }

                    /**
                     * Arity 0 matches Function0.
                     */
                    public CompletionAction() {
                        super(0);
                    }
                }

                CompletionAction completionAction = new CompletionAction();

                AnimatorSet animatorSet = new AnimatorSet();

                // With one value, ObjectAnimator animates from the image's current alpha to 1,
                // here over 200 ms with a linear interpolator.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f);
                ofFloat.setDuration(200L);

                animatorSet.playTogether(ofFloat);
                animatorSet.setInterpolator(new LinearInterpolator());
                // AnimatorEndAction runs completionAction when the set ends, so the button fades
                // follow the image fade.
                animatorSet.addListener(new AnimatorEndAction(completionAction));
                animatorSet.start();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the language applied by the application's localeManager
        // when one is set.
        super.attachBaseContext((SpectrumApplication.localeManager == null) ? null : SpectrumApplication.localeManager.applyLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_maps);
        Intent intent = getIntent();
        if (intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra("reveal_intent_extra_y")) {
            isRevealIntent = true;
        }

        // Looked up once and memoized in viewCache; the cast below assumes mapMain is a
        // RelativeLayout.
        View mainView = viewCache.get(R.id.mapMain);
        if (mainView == null) {
            mainView = findViewById(R.id.mapMain);
            if (mainView != null) {
                viewCache.put(R.id.mapMain, mainView);
            }
        }
        RelativeLayout mainLayout = (RelativeLayout) mainView;
        mRevealAnimation = new CircularRevealAnimator(mainLayout, intent, this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        this.themeColor = android.graphics.Color.parseColor(manifest == null ? null : manifest.getHex_color_schema());
        getWindow().setStatusBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));
        getWindow().setNavigationBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));
        // Scans MapsType in declaration order and uses the first type whose code equals map_type,
        // which defaults to defaultMapType. The method returns after adding a single fragment.
        for (MapsType mapsType : MapsType.values()) {
            if (mapsType.code == intent.getIntExtra("map_type", defaultMapType)) {
                StringBuilder sb = new StringBuilder();
                sb.append("map_");
                Locale locale = Locale.ROOT;
                String lowerCase = mapsType.name().toLowerCase(locale);
                sb.append(lowerCase);
                sb.append("_title");
                String str = sb.toString();
                // Without these overrides, ACTION_ROUTE would look up map_action_route_title;
                // instead, the two types map to map_route_title and map_location_title.
                if (mapsType == MapsType.ACTION_ROUTE) {
                    str = "map_route_title";
                } else if (mapsType == MapsType.ACTION_MAP) {
                    str = "map_location_title";
                }
                // An unknown name yields identifier 0, and getString then throws
                // Resources.NotFoundException.
                int identifier = getResources().getIdentifier(str, "string", getPackageName());
                String resources = getResources().getString(identifier);
                Link linkData = ManifestController.Companion.getShared().getLink();
                // A non-empty label on the shared link replaces the resource title.
                if (!"".equals(linkData.getLabel())) {
                    resources = ManifestController.Companion.getShared().getLink().getLabel();
                }

                MapsTemplateParams parameters = new MapsTemplateParams(mapsType, null, resources, 2);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Stored before the add so onBackPressed can reach the fragment; the fragment is
                // tagged with the type name.
                selectedFragment = MapsFragment.factory.create(this, parameters, false, this);
                transaction.add(R.id.maps_framelayout, selectedFragment, mapsType.name());
                transaction.commit();
                return;
            }
        }
        // Reached only when no MapsType code matches the extra, so an unknown map_type ends
        // onCreate with this exception.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Code used when the intent has no map_type extra.
     */
    public static final int defaultMapType;

    static {
        defaultMapType = 0;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

}
