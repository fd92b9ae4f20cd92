/*
 * Hosts one content-block fragment full screen and tints the system bars from the shared
 * manifest's color. onCreate picks the ContentType whose code matches the "content_type" extra,
 * wraps it in an otherwise empty ContentBlock and adds the fragment for it. The fragment reports
 * back through the TemplateViewCallbacks methods. When the launching intent carries both reveal
 * coordinates, back presses and clearSelection play the circular reveal animation. Otherwise a
 * back press shrinks the fragment's back and done buttons before the default back handling runs.
 */
package app.igen.spectrum.templates.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import app.content.block.ContentBlock;
import app.content.block.ContentBlockFragment;
import app.content.block.ContentType;
import app.alert.sheet.CircularRevealAnimator;
import app.alert.sheet.ColorBlender;
import app.alert.sheet.LanguageHelper;
import app.alert.sheet.ThemeColors;
import app.alert.sheet.ViewCapture;

import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentActivity extends AppCompatActivity implements TemplateViewCallbacks {
    /**
     * Caches views by id so a repeat lookup skips findViewById; a miss that findViewById also
     * cannot resolve is not stored, so it is retried on the next lookup.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onCreate only when the launching intent has both reveal extras; it makes back presses
     * and clearSelection play the reveal animation.
     */
    public boolean revealEnabled;
    public CircularRevealAnimator mRevealAnimation;
    /**
     * True while the closing button animations run, so further back presses are ignored until the
     * done button's completion clears it.
     */
    public boolean closing;

    /**
     * Created in onCreate; onBackPressed reads its view through requireView, which throws if the
     * fragment's view does not exist yet.
     */
    public ContentBlockFragment contentFragment;

    public int statusColor;

    @Override
    public void attachBaseContext(Context base) {
        // When a locale manager is present, the context it returns is the one the activity
        // attaches to, so resources resolve in the chosen language.
        LanguageHelper manager = SpectrumApplication.localeManager;
        Context localeContext;
        if (manager == null) {
            localeContext = null;
        } else {
            localeContext = manager.applyLanguage(base);
        }
        super.attachBaseContext(localeContext);
    }

    @Override
    public void onBackPressed() {
        // With reveal enabled, back plays the reveal animation and nothing else in this method
        // runs.
        if (this.revealEnabled) {
            CircularRevealAnimator circularRevealAnimator = this.mRevealAnimation;
            circularRevealAnimator.startReveal();
            return;
        }
        if (this.closing) {
            return;
        }
        // Set before the animations start so a second press within their 200 ms cannot start them
        // again.
        this.closing = true;

        ViewCapture viewCapture = ViewCapture.INSTANCE;
        // mask 8 leaves the completion argument at its default
        ViewCapture.startScaleAnimation(
            viewCapture,
            (ImageView) contentFragment.requireView().findViewById(R.id.btnContentBack),
            0.0F,
            200L,
            null,
            8
        );

        Fragment fragment = this.contentFragment;
        viewCapture.playScaleAnimation(
            (MaterialButton) fragment.requireView().findViewById(R.id.btn_content_Done),
            0.0F,
            200L,
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Hands the press to the dispatcher once the done button has shrunk, and then
                    // clears closing for any later press.
                    ContentActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    ContentActivity.this.closing = false;
                    return Unit.INSTANCE;
                }
            }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null);
        // The bar colors set below need this flag in order to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        // The manifest's hex color is the base color; both bars get it blended with the factor
        // 0.7.
        statusColor = Color.parseColor(manifest == null ? null : manifest.getHex_color_schema());

        ColorBlender blender = ThemeColors.colorBlender;
        getWindow().setStatusBarColor(
            blender.blend(statusColor, 0.7F)
        );
        getWindow().setNavigationBarColor(
            blender.blend(statusColor, 0.7F)
        );

        setContentView(R.layout.activity_content);
        Intent intent = getIntent();

        // Only the presence of both keys is checked; their values are left to the reveal animator,
        // which receives the whole intent.
        if (intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra("reveal_intent_extra_y")) {
            revealEnabled = true;
        }

        View contentContainerView = viewCache.get(R.id.contentMain);

        if (contentContainerView == null) {
            contentContainerView = findViewById(R.id.contentMain);
            if (contentContainerView != null) {
                viewCache.put(R.id.contentMain, contentContainerView);
            }
        }

        RelativeLayout contentContainer = (RelativeLayout) contentContainerView;

        mRevealAnimation = new CircularRevealAnimator(contentContainer, intent, this);
        ContentType contentType = null;

        // A missing extra reads as code 0, which must then match some constant's code. For
        // example, code 3 selects the first constant whose code field is 3; with no match
        // contentType stays null and onCreate throws.
        int typeCode = intent.getIntExtra("content_type", 0);

        ContentType[] entries = ContentType.values();
        for (int index = 0; index < entries.length; index++) {
            ContentType type = entries[index];
            if (type.code == typeCode) {
                contentType = type;
                break;
            }
        }
        if (contentType == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        String contentTypeString = contentType.name();

        // The block carries only its type and the type's name; the four remaining string fields
        // are empty.
        ContentBlock contentBlock = new ContentBlock(contentType, contentTypeString, "", "", "", "");

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        contentFragment = ContentBlockFragment.Companion.newInstance(this, contentBlock, false, this);

        // The fragment goes into content_framelayout, tagged with its content type's string form.
        transaction.add(R.id.content_framelayout, this.contentFragment, contentBlock.contentType.toString());
        transaction.commit();
    }

    @Override
    public void clearSelection() {
        // Without reveal the activity just finishes, with no button animation.
        if (revealEnabled) {
            CircularRevealAnimator animator = mRevealAnimation;
            animator.startReveal();
        } else {
            finish();
        }
    }

    @Override
    public void reloadContent() {
    }

    @Override
    public void onItemSelected(View view, String str, Fragment fragment) {
        // The fragment argument is not used; the view and string go to UiUtils together with this
        // activity.
        UiUtils.onViewUpdated(this, view, str);
    }
}
