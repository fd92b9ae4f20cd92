/*
 * Hosts one image template screen. onCreate builds the layout binding by hand, reads the launch
 * intent to pick a ViewMode, colours the system bars from the shared manifest, resolves a title
 * and adds a SlideshowFragment or a GalleryFragment into the frame. The activity passes itself as
 * the callbacks object, so the fragment reports back through clearSelection and onItemSelected.
 * When the intent carries both reveal coordinates, leaving goes through the CircularRevealAnimator
 * instead of an immediate finish. That animator is built in onCreate, so onCreate must run before
 * clearSelection or a back press.
 */
package app.igen.spectrum.templates.images;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.igen.spectrum.databinding.ContainerBinding;
import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;
import app.gallery.images.GalleryFragment;
import app.gallery.images.GalleryTemplateParam;
import app.gallery.images.SlideshowFragment;
import app.gallery.images.ViewMode;
import app.alert.sheet.CircularRevealAnimator;
import app.alert.sheet.ThemeColors;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ImagesActivity extends AppCompatActivity implements TemplateViewCallbacks {

    /**
     * Assigned once in onCreate; the inflated root is passed both as the root and as the main
     * layout of the binding.
     */
    public ContainerBinding binding;
    public CircularRevealAnimator mRevealAnimation;
    /**
     * True only when the launch intent has both reveal_intent_extra_x and reveal_intent_extra_y;
     * either one alone leaves it false.
     */
    public boolean isRevealIntent;
    public int themeColor;
    /**
     * Memoizes findViewById results by view id; a miss is looked up once and stored only when the
     * view exists.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearSelection() {
        // On a reveal launch the reveal animation runs rather than closing straight away;
        // otherwise the activity finishes.
        if (isRevealIntent) {
            mRevealAnimation.startReveal();
        } else {
            finish();
        }
    }

    @Override
    public void onItemSelected(View view, String id, Fragment fragment) {
        UiUtils.onViewUpdated(this, view, id);
    }

    @Override
    public void reloadContent() {
    }

    @Override
    public void onBackPressed() {
        if (isRevealIntent) {
            mRevealAnimation.startReveal();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_images, null, false);
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.images_framelayout);
        // Guards the hand-built binding: a layout without images_framelayout fails here, with the
        // resource name in the message, rather than later in the fragment transaction.
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.images_framelayout)));
        }
        // The cast assumes activity_images has a RelativeLayout as its root view.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        ContainerBinding containerBinding = new ContainerBinding(rootLayout, frameLayout, rootLayout);
        this.binding = containerBinding;
        setContentView(rootLayout);
        Intent intent = getIntent();

        if (intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra("reveal_intent_extra_y")) {
            isRevealIntent = true;
        }
        View mainView = viewCache.get(R.id.imagesMain);
        if (mainView == null) {
            mainView = findViewById(R.id.imagesMain);
            if (mainView != null) {
                viewCache.put(R.id.imagesMain, mainView);
            }
        }
        RelativeLayout mainLayout = (RelativeLayout) mainView;
        // Gets the intent so the animator can read the reveal coordinates; it must exist before
        // clearSelection or onBackPressed run.
        mRevealAnimation = new CircularRevealAnimator(mainLayout, intent, this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        // The theme colour comes from the shared manifest's hex string; both system bars then get
        // the same colour, blended with factor 0.7.
        themeColor = Color.parseColor(manifest != null ? manifest.getHex_color_schema() : null);
        getWindow().setStatusBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));
        getWindow().setNavigationBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));

        // The extra holds a ViewMode ordinal and defaults to 0; a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        ViewMode viewMode = ViewMode.values()[intent.getIntExtra("image_temp_type", 0)];
        StringBuilder sb = new StringBuilder();
        sb.append("image_");
        Locale locale = Locale.ROOT;
        String lowerCase = viewMode.name().toLowerCase(locale);
        sb.append(lowerCase);
        sb.append("_title");
        // Builds the resource name from the mode; for example, SLIDESHOW gives
        // image_slideshow_title.
        String titleKey = sb.toString().toLowerCase(locale);
        // The single image template has its own title resource
        String str = viewMode == ViewMode.SINGLE ? "single" : titleKey;
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws
        // Resources.NotFoundException.
        int i = getResources().getIdentifier(str, "string", getPackageName());
        String resources = getResources().getString(i);

        Link linkData = ManifestController.Companion.getShared().getLink();
        // A non-empty label on the shared manifest link replaces the resource title.
        if (!"".equals(linkData.getLabel())) {
            resources = ManifestController.Companion.getShared().getLink().getLabel();
        }
        GalleryTemplateParam templateParams = new GalleryTemplateParam(viewMode, resources, null, null, 12);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Only SLIDESHOW gets the slideshow fragment; every other mode gets the gallery fragment,
        // and both are tagged imageTemplate.
        transaction.add(R.id.images_framelayout,
                viewMode == ViewMode.SLIDESHOW
                        ? SlideshowFragment.factory.newInstance(this, templateParams, false, this)
                        : GalleryFragment.Companion.create(this, templateParams, false, this),
                "imageTemplate");
        transaction.commit();
    }
}
