/*
 * Hosts a feeds link-input fragment full screen, chosen by the "choose_type" extra and configured
 * by the "feed_params" parcelable, and tints the system bars from the shared manifest color. The
 * fragment calls back through TemplateViewCallbacks, where both clearSelection and reloadContent
 * play the circular reveal animation. A back press plays the reveal when the intent carried reveal
 * coordinates. Otherwise, for the two choose types that have one, a close sequence runs: the
 * type's image fades to full opacity, then the back and done buttons shrink. The done button's
 * completion then passes control to a check or cleanup action built with this activity.
 */
package app.igen.spectrum.templates.feeds;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.igen.spectrum.R;
import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;

import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;
import app.feeds.link.FeedsCheckAction;
import app.feeds.link.FeedsCleanupAction;
import app.feeds.link.LinkInputFragment;
import app.feeds.link.WebViewTemplateParam;
import app.alert.sheet.AnimatorEndAction;
import app.alert.sheet.CategoryKind;
import app.alert.sheet.CircularRevealAnimator;
import app.alert.sheet.ColorBlender;
import app.alert.sheet.LanguageHelper;
import app.alert.sheet.ThemeColors;
import app.alert.sheet.ViewCapture;

import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedsActivity extends AppCompatActivity implements TemplateViewCallbacks {

    /**
     * Caches views by id so a repeat lookup skips findViewById; a miss that findViewById also
     * cannot resolve is not stored, so it is retried on the next lookup.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onCreate only when the intent has both reveal extras; it makes a back press play the
     * reveal animation instead of the close sequence.
     */
    public boolean revealEnabled;

    /**
     * Stays null when the intent lacks feed_params; the back-press lookups check for that and fall
     * back to null views.
     */
    public Fragment feedsFragment;

    /**
     * Parsed from the choose_type extra in onCreate; onBackPressed does nothing while it is null
     * and otherwise switches on its ordinal.
     */
    public CategoryKind chooseType;

    public CircularRevealAnimator mRevealAnimation;

    /**
     * Set when a close sequence starts so presses during it are ignored; this class itself never
     * resets it.
     */
    public boolean closing;

    public int statusColor;

    @Override
    public void clearSelection() {
        // Unlike onBackPressed, this plays the reveal whether or not revealEnabled is set.
        getRevealAnimation().startReveal();
    }

    @Override
    public void reloadContent() {
        // Reloading likewise ends in the reveal animation rather than in any change to the
        // fragment.
        getRevealAnimation().startReveal();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        LanguageHelper manager = SpectrumApplication.localeManager;
        // When a locale manager is present, the context it returns is the one the activity
        // attaches to, so resources resolve in the chosen language.
        super.attachBaseContext(manager == null ? null : manager.applyLanguage(newBase));
    }

    public final CircularRevealAnimator getRevealAnimation() {
        return this.mRevealAnimation;
    }

    @Override
    public void onBackPressed() {
        if (this.revealEnabled) {
            getRevealAnimation().startReveal();
            return;
        }
        // Back is ignored while a close sequence runs or before onCreate has set the choose type.
        if (this.closing || this.chooseType == null) {
            return;
        }
        ImageView imageView = null;
        AnimatorSet set;
        AnimatorEndAction endAction;
        // only the choose types with ordinal 1 and 7 have a close animation
        switch (this.chooseType.ordinal()) {
            case 1: {
                // Set first so a press during the 200 ms fade cannot start a second sequence.
                this.closing = true;
                Fragment fragment = this.feedsFragment;
                if (fragment != null) {
                    View view = fragment.requireView();
                    if (view != null) {
                        imageView = (ImageView) view.findViewById(R.id.feed_imageView);
                    }
                }
                Function0<Unit> completion = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs when the fade ends: the back button and the done button both get a
                        // scale animation with target 0.0 over 200 ms, and the done button's
                        // completion is FeedsCheckAction.
                        ViewCapture viewCapture = ViewCapture.INSTANCE;
                        Fragment current = FeedsActivity.this.feedsFragment;
                        View root;
                        ImageView backButton;
                        if (current != null && (root = current.requireView()) != null) {
                            backButton = (ImageView) root.findViewById(R.id.btn_feeds_back);
                        } else {
                            backButton = null;
                        }
                        // mask 8 leaves the completion argument at its default
                        ViewCapture.startScaleAnimation(viewCapture, backButton, 0.0F, 200L, null, 8);
                        Fragment doneFragment = FeedsActivity.this.feedsFragment;
                        View doneRoot;
                        MaterialButton doneButton;
                        if (doneFragment != null && (doneRoot = doneFragment.requireView()) != null) {
                            doneButton = (MaterialButton) doneRoot.findViewById(R.id.btn_feeds_Done);
                        } else {
                            doneButton = null;
                        }
                        viewCapture.playScaleAnimation(doneButton, 0.0F, 200L, new FeedsCheckAction(FeedsActivity.this));
                        return Unit.INSTANCE;
                    }
                };
                // Fades the feed image to alpha 1.0 over 200 ms at a constant rate;
                // AnimatorEndAction runs the completion when the set ends.
                set = new AnimatorSet();
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0F);
                animator.setDuration(200L);
                set.playTogether(animator);
                set.setInterpolator(new LinearInterpolator());
                endAction = new AnimatorEndAction(completion);
                break;
            }
            // Same sequence as case 1, except that it fades service_imageView and ends in
            // FeedsCleanupAction.
            case 7: {
                this.closing = true;
                Fragment fragment2 = this.feedsFragment;
                if (fragment2 != null) {
                    View view2 = fragment2.requireView();
                    if (view2 != null) {
                        imageView = (ImageView) view2.findViewById(R.id.service_imageView);
                    }
                }
                Function0<Unit> completion = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ViewCapture viewCapture = ViewCapture.INSTANCE;
                        Fragment current = FeedsActivity.this.feedsFragment;
                        View root;
                        ImageView backButton;
                        if (current != null && (root = current.requireView()) != null) {
                            backButton = (ImageView) root.findViewById(R.id.btn_feeds_back);
                        } else {
                            backButton = null;
                        }
                        // mask 8 leaves the completion argument at its default
                        ViewCapture.startScaleAnimation(viewCapture, backButton, 0.0F, 200L, null, 8);
                        Fragment doneFragment = FeedsActivity.this.feedsFragment;
                        View doneRoot;
                        MaterialButton doneButton;
                        if (doneFragment != null && (doneRoot = doneFragment.requireView()) != null) {
                            doneButton = (MaterialButton) doneRoot.findViewById(R.id.btn_feeds_Done);
                        } else {
                            doneButton = null;
                        }
                        viewCapture.playScaleAnimation(doneButton, 0.0F, 200L, new FeedsCleanupAction(FeedsActivity.this));
                        return Unit.INSTANCE;
                    }
                };
                set = new AnimatorSet();
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0F);
                animator.setDuration(200L);
                set.playTogether(animator);
                set.setInterpolator(new LinearInterpolator());
                endAction = new AnimatorEndAction(completion);
                break;
            }
            default:
                return;
        }
        // The listener is added before start, so the end callback fires for this run of the set.
        set.addListener(endAction);
        set.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved fragment is restored: it holds this activity, and it is built anew below.
        super.onCreate(null);
        // The layout must be set before layoutContainer is looked up, since the reveal animator is
        // built on it.
        setContentView(R.layout.activity_feeds);
        Intent receivedIntent = getIntent();
        if (receivedIntent.hasExtra("reveal_intent_extra_x") && receivedIntent.hasExtra("reveal_intent_extra_y")) {
            this.revealEnabled = true;
        }
        Map<Integer, View> map = this.viewCache;
        View view = map.get(R.id.layoutContainer);
        if (view == null) {
            view = findViewById(R.id.layoutContainer);
            if (view != null) {
                map.put(R.id.layoutContainer, view);
            }
        }
        RelativeLayout layoutContainer = (RelativeLayout) view;
        this.mRevealAnimation = new CircularRevealAnimator(layoutContainer, receivedIntent, this);
        // Needed for the bar colors below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        // The manifest's hex color is the base color; both bars get it blended with the factor
        // 0.7.
        this.statusColor = Color.parseColor(manifest == null ? null : manifest.getHex_color_schema());
        ColorBlender blender = ThemeColors.colorBlender;
        getWindow().setStatusBarColor(blender.blend(this.statusColor, 0.7F));
        getWindow().setNavigationBarColor(blender.blend(this.statusColor, 0.7F));
        // Without feed_params no fragment is created, so feedsFragment stays null and only the
        // bare layout shows.
        WebViewTemplateParam webViewParams = (WebViewTemplateParam) receivedIntent.getParcelableExtra("feed_params");
        String chooseTypeName = receivedIntent.getStringExtra("choose_type");
        if (chooseTypeName == null) {
            // A missing extra falls back to FEEDS. Any other name must exactly match a CategoryKind
            // constant, or valueOf throws IllegalArgumentException.
            chooseTypeName = "FEEDS";
        }
        this.chooseType = CategoryKind.valueOf(chooseTypeName);
        if (webViewParams != null) {
            LinkInputFragment.Factory factory = LinkInputFragment.factory;
            CategoryKind type = this.chooseType;
            this.feedsFragment = factory.create(this, type, webViewParams, false, this);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Added into feeds_framelayout under the tag "lists".
            transaction.add(R.id.feeds_framelayout, this.feedsFragment, "lists");
            transaction.commit();
        }
    }

    @Override
    public void onItemSelected(View view, String tag, Fragment fragment) {
        // The fragment argument is not used; the view and tag go to UiUtils together with this
        // activity.
        UiUtils.onViewUpdated(this, view, tag);
    }
}
