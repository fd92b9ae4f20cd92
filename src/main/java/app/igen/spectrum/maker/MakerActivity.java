/*
 * Editor for an app's menu. On create, and on each return through onNewIntent, onRestart or
 * onRefresh, loadManifest reads the shared manifest into fields. It then rebuilds four
 * MenuAdapters over one item list, one per LayoutType, each on its own RecyclerView stacked in the
 * preview. showLayout shows only the list whose index equals layoutMode.ordinal() and puts it on
 * top. Click handlers are small action classes that each receive this activity, and closeBottomBar
 * and postAction run them after 200 ms transitions. Colour changes go through applyThemeColor,
 * which updates the views, a preference and the manifest.
 */
package app.igen.spectrum.maker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.LinkSubmitHelper;
import app.alert.sheet.AlertFragment;
import app.alert.sheet.CircularRevealAnimator;
import app.alert.sheet.PrefsHelper;
import app.dashboard.CellActionListener;
import app.emojipicker.EmojiFragment;
import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.FontIcon;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.actions.ActionSheetClickListener;
import app.igen.spectrum.maker.actions.BackgroundImageLoader;
import app.igen.spectrum.maker.actions.HideControlsClickListener;
import app.igen.spectrum.maker.actions.LayoutType;
import app.igen.spectrum.maker.actions.MakerBackgroundLauncher;
import app.igen.spectrum.maker.actions.MakerBlurClickListener;
import app.igen.spectrum.maker.actions.MakerButtonClickListener;
import app.igen.spectrum.maker.actions.MakerClickListener;
import app.igen.spectrum.maker.actions.MakerColorSeekListener;
import app.igen.spectrum.maker.actions.MakerEditClickListener;
import app.igen.spectrum.maker.actions.MakerHideRunnable;
import app.igen.spectrum.maker.actions.MakerSlideOutRunnable;
import app.igen.spectrum.maker.actions.MakerTitleEditorActionListener;
import app.igen.spectrum.maker.actions.MakerToggleClickListener;
import app.igen.spectrum.maker.actions.OpenInfoActivityAction;
import app.igen.spectrum.maker.actions.SaveManifestClickListener;
import app.igen.spectrum.maker.actions.ShowFragmentDelayedAction;
import app.igen.spectrum.maker.actions.ShowGridPreviewAction;
import app.igen.spectrum.maker.actions.TitleFocusChangeListener;
import app.igen.spectrum.maker.actions.ToggleAppsPanelClickListener;
import app.lists.ui.AppNewScreenListener;
import app.lists.ui.MenuAdapter;
import app.model.CarouselItem;

import com.theartofdev.edmodo.cropper.CropImage;

import common.util.AnimationValueHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app maker: shows the app's menu in one of four layouts over its theme colour and
 * background, with the title on top, and opens the editors for each part of the app.
 */
public class MakerActivity extends AppCompatActivity
        implements EmojiFragment.EmojiHost, AppNewScreenListener, CellActionListener {
    public static final int FLAG_NONE = 0;

    public ThemeEditorBinding binding;
    /** The menu items, as shown by the four adapters. */
    public ArrayList<Link> mArrItems;
    /** The item being edited; -1 while none is. */
    public int mSelectedIndexInt = -1;
    /**
     * Replaced from the manifest only when menu_type is non-null. Its ordinal indexes the list
     * array in showLayout, and newAdapter pairs those same lists with GRID, LIST, TABS and
     * LEFT_PANEL. LayoutType's ordinals must therefore follow that order.
     */
    public LayoutType layoutMode = LayoutType.GRID;
    /**
     * All four adapters are built in newAdapter over the same mArrItems instance.
     */
    public MenuAdapter mAppsGrid;
    public MenuAdapter mAppVer;
    public MenuAdapter mAppHor;
    public MenuAdapter mAppSideVer;
    /**
     * loadManifest and applyThemeColor both set these three fields to the same value.
     */
    public int themeColor;
    public int selectedColor;
    public int accentColor;
    public String title = "";
    public ArrayList<CarouselItem> carouselItems = new ArrayList<>();
    /**
     * Holds the manifest's background_image, or a Uri once the background chooser returns, so its
     * runtime type varies.
     */
    public Object currentBackground;
    public CircularRevealAnimator mRevealAnimation;
    public View screenView;
    public ViewGroup menuOverlay;
    public String menuDirectory;
    public boolean gridCaptured = true;
    /**
     * hideIconPicker moves each list back to these Y values; until assigned, they are 0.
     */
    public float swatchListY;
    public float presetListY;
    public float paletteListY;
    public float historyListY;
    /**
     * Set when canSaveManifest starts a save and cleared only in the backend callback, which
     * blocks a second save in the meantime.
     */
    public boolean busy;
    /**
     * Set only at the end of onCreate, after the first loadManifest, so canSaveManifest refuses to
     * save during setup.
     */
    private boolean ready;
    private final Map<Integer, View> viewCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: they hold this activity; the user opens them again.
        super.onCreate(null);
        binding = ThemeEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any click handler can run, because showNewScreen later goes through the same
        // shared instance.
        LinkSubmitHelper.getInstance().activity = this;
        mRevealAnimation = new CircularRevealAnimator(binding.getRoot(), getIntent(), this);
        // getDir returns an app-private directory, created if absent, named from
        // DIRECTORY_DOCUMENTS. The trailing slash lets a file name be appended directly.
        menuDirectory = getDir(Environment.DIRECTORY_DOCUMENTS, MODE_PRIVATE).getAbsolutePath() + "/menu_images/";
        menuOverlay = binding.previewContainer;

        // The layout managers are a 3-column grid, a vertical list, a horizontal strip and another
        // vertical list. They match GRID, LIST, TABS and LEFT_PANEL as newAdapter assigns them
        // below.
        binding.swatchList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.presetList.setLayoutManager(new LinearLayoutManager(this));
        binding.paletteList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));

        binding.editTextTitleMaker.setOnEditorActionListener(new MakerTitleEditorActionListener(this));
        binding.editTextTitleMaker.setOnFocusChangeListener(new TitleFocusChangeListener(this));
        binding.overlay.setOnClickListener(new MakerEditClickListener(this));
        binding.titleEditButton.setOnClickListener(new ActionSheetClickListener(this));
        binding.iconLeft.setOnClickListener(new MakerButtonClickListener(this));
        binding.iconRight.setOnClickListener(new ToggleAppsPanelClickListener(this));
        binding.footerPanel.setOnClickListener(new MakerToggleClickListener(this));
        binding.leftPanel.setOnClickListener(new MakerClickListener(this));
        binding.toolPanel.setOnClickListener(new HideControlsClickListener(this));
        findCachedViewById(R.id.blur).setOnClickListener(new MakerBlurClickListener(this));
        binding.hueSlider.setOnColorChangeListener(new MakerColorSeekListener(this));
        // The five buttons of the bottom bar: background, menu layout, info, preview, save.
        binding.colorRow1.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(new MakerBackgroundLauncher(this)));
        binding.sliderRow1.setOnClickListener(v -> closeBottomBar(new ShowGridPreviewAction(this)));
        binding.colorRow2.setOnClickListener(v -> closeBottomBar(new OpenInfoActivityAction(this)));
        binding.sliderRow2.setOnClickListener(v -> closeBottomBar(new ShowFragmentDelayedAction(this)));
        binding.sliderRow3.setOnClickListener(new SaveManifestClickListener(this));
        // loadManifest runs before ready is set, so anything checking isReady during the first
        // load sees false.
        loadManifest();
        ready = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An editor or the menu maker came back after a save: show what it changed.
        loadManifest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back in front after an editor (through the chooser) finished: show what it saved.
        loadManifest();
    }

    /** Reads title, colour, layout, background and items from the current manifest. */
    private void loadManifest() {
        ManifestController controller = ManifestController.Companion.getShared();
        Manifest manifest = controller.getManifest();
        // carouselItems is reset to an empty list on every load.
        carouselItems = new ArrayList<>();
        // With no manifest, the item list is empty, and themeColor, layoutMode and
        // currentBackground keep their previous values. On the first load those are 0, GRID and
        // null.
        if (manifest == null) {
            mArrItems = new ArrayList<>();
        } else {
            // Color.parseColor throws IllegalArgumentException when the stored hex is not a colour
            // string such as #RRGGBB.
            themeColor = Color.parseColor(manifest.getHex_color_schema());
            if (manifest.getMenu_type() != null) {
                layoutMode = manifest.getMenu_type();
            }
            currentBackground = manifest.getBackground_image();
            // Each load creates a new ArrayList, and the four adapters are rebuilt over it below.
            mArrItems = new ArrayList<>(controller.getFilledLinks(this));
        }
        selectedColor = themeColor;
        accentColor = themeColor;
        // The name from AppList wins; the manifest title is used only when AppList has no app or
        // no name for it. With neither, null is set, which the field shows as empty.
        String appName = AppList.Companion.getSharedData().getApp(null) == null ? null
                : AppList.Companion.getSharedData().getApp(null).getAppName();
        if (appName == null && manifest != null) {
            appName = manifest.getApp_title();
        }
        binding.editTextTitleMaker.setText(appName);
        binding.hueSlider.setColor(themeColor);
        binding.alphaSlider.setColor(themeColor);
        // On the first load this runs before any adapter exists, so the null check in
        // applyThemeColor skips notifying. On later loads it notifies the old adapters just before
        // they are replaced.
        applyThemeColor(this, themeColor);
        mAppsGrid = newAdapter(binding.swatchList, LayoutType.GRID);
        mAppVer = newAdapter(binding.presetList, LayoutType.LIST);
        mAppHor = newAdapter(binding.paletteList, LayoutType.TABS);
        mAppSideVer = newAdapter(binding.historyList, LayoutType.LEFT_PANEL);
        showLayout();
    }

    private MenuAdapter newAdapter(RecyclerView list, LayoutType type) {
        MenuAdapter adapter = new MenuAdapter(mArrItems, this, type, this);
        adapter.setAppNewScreenListener(this);
        // Only the adapter whose type matches layoutMode is clickable; the adapters of the three
        // hidden lists are not.
        adapter.clickable = type == layoutMode;
        list.setAdapter(adapter);
        return adapter;
    }

    /** Only the list of the current layout is seen and takes touches. */
    private void showLayout() {
        RecyclerView[] lists = {binding.swatchList, binding.presetList, binding.paletteList, binding.historyList};
        for (int i = 0; i < lists.length; i++) {
            // For example, with layoutMode at ordinal 2, paletteList gets alpha 1 and the other
            // three get alpha 0.
            lists[i].setAlpha(i == layoutMode.ordinal() ? 1.0f : 0.0f);
        }
        // Alpha 0 does not stop a view from taking touches, so bringToFront is what keeps the
        // visible list on top for input.
        lists[layoutMode.ordinal()].bringToFront();
    }

    public static void applyThemeColor(MakerActivity activity, int color) {
        activity.themeColor = color;
        activity.selectedColor = color;
        activity.accentColor = color;
        ThemeEditorBinding binding = activity.binding;
        // The darker shade multiplies each RGB channel by 0.7, truncates, and keeps alpha. For
        // example, #FF8000 (255, 128, 0) becomes (178, 89, 0), which is #B25900.
        int dark = Color.argb(Color.alpha(color), Math.max((int) (Color.red(color) * 0.7f), 0),
                Math.max((int) (Color.green(color) * 0.7f), 0), Math.max((int) (Color.blue(color) * 0.7f), 0));
        binding.headerContainer.setBackgroundColor(dark);
        binding.colorBackground.setBackgroundColor(color);
        activity.getWindow().setStatusBarColor(dark);
        // The menu cells read their colour from here.
        PrefsHelper.INSTANCE.editor.putInt("appColor", color).apply();
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        // Masking drops the alpha byte and %06X upper-cases, so 0xFFB25900 gives "#B25900". The
        // case-insensitive compare means a manifest holding "#b25900" is not rewritten.
        String hex = String.format("#%06X", 0xFFFFFF & color);
        // The manifest is saved only when the colour actually differs. The call from loadManifest,
        // which passes the manifest's own colour, therefore usually writes nothing.
        if (manifest != null && !hex.equalsIgnoreCase(manifest.getHex_color_schema())) {
            manifest.setHex_color_schema(hex);
            ManifestController.Companion.getShared().saveManifest(activity);
        }
        // This is null until loadManifest first creates the adapters. All four are created
        // together, so checking one covers the others.
        if (activity.mAppsGrid != null) {
            activity.mAppsGrid.notifyDataSetChanged();
            activity.mAppVer.notifyDataSetChanged();
            activity.mAppHor.notifyDataSetChanged();
            activity.mAppSideVer.notifyDataSetChanged();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * False while the screen is still setting up or a save is under way; otherwise writes the
     * manifest, starts storing it on the backend (while the app is still the selected one) and
     * says the exit may follow.
     */
    public boolean canSaveManifest() {
        if (!ready || busy) {
            return false;
        }
        // busy is set before the save starts, so a second tap that arrives before the callback
        // returns false.
        busy = true;
        ManifestController.Companion.getShared().saveManifest(this);
        // The callback ignores its success flag, so busy clears on either outcome. It returns Unit
        // because the callback is a Kotlin function type.
        AppList.Companion.getSharedData().setAppManifest(success -> {
            busy = false;
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }

    /**
     * Only non-null results are cached, so a view not yet in the layout is looked up again next
     * time.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** Scales the title field to scale, e.g. back to 1.0 once a bar closes. */
    public void animateEditText(EditText editText, float scale) {
        // Alpha is always animated to 1 whatever the scale, so the field also ends fully opaque.
        editText.animate().scaleX(scale).scaleY(scale).alpha(1.0f).setDuration(200L).start();
    }

    /** Runs action once the running 200 ms animations are over. */
    public void postAction(Function0 action) {
        // action::invoke adapts the Kotlin Function0 to a Runnable. The 200 ms delay counts from
        // this call and is not tied to any animation's actual end.
        new Handler(Looper.getMainLooper()).postDelayed(action::invoke, 200L);
    }

    /** Slides the bottom bar away, restores the screen, then runs completion. */
    public void closeBottomBar(Function0 completion) {
        // Posted, so the slide-out starts after the current click handling has returned.
        new Handler(Looper.getMainLooper()).post(new MakerSlideOutRunnable(this, completion));
    }

    public void onPanelClosed() {
        binding.editTextTitleMaker.setEnabled(true);
    }

    /** Slides the top bar back up and gives the title its editing back. */
    public void hideTopBar() {
        // The top bar becomes invisible at once while blurBottom fades over 200 ms.
        // MakerHideRunnable runs only when that fade ends normally, not if it is cancelled.
        binding.blurBottom.animate().alpha(0.0f).setDuration(200L).withEndAction(new MakerHideRunnable(this)).start();
        binding.topBar.setVisibility(View.INVISIBLE);
        binding.editTextTitleMaker.setEnabled(true);
        binding.titleEditButton.setEnabled(true);
        binding.titleEditButton.setClickable(true);
    }

    public void hideMenuPanel() {
        // Acts only when the bottom bar is visible; otherwise nothing is posted.
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            closeBottomBar(new app.igen.spectrum.maker.actions.NoOpAction());
        }
    }

    /** Hides the bars around the menu while the icon picker is open; false shows them again. */
    public void hideTools(boolean hide) {
        // INVISIBLE rather than GONE keeps the three views' space, so the surrounding layout does
        // not shift.
        int visibility = hide ? View.INVISIBLE : View.VISIBLE;
        binding.iconLeft.setVisibility(visibility);
        binding.iconRight.setVisibility(visibility);
        binding.footerPanel.setVisibility(visibility);
    }

    /** Puts the lists back where they were before the icon picker moved them. */
    public void hideIconPicker() {
        binding.swatchContainer.setVisibility(View.GONE);
        binding.swatchList.setY(swatchListY);
        binding.presetList.setY(presetListY);
        binding.paletteList.setY(paletteListY);
        binding.historyList.setY(historyListY);
        // All four adapters are refreshed, not only the visible one, since each was built over the
        // same item list.
        mAppsGrid.notifyDataSetChanged();
        mAppVer.notifyDataSetChanged();
        mAppHor.notifyDataSetChanged();
        mAppSideVer.notifyDataSetChanged();
    }

    /** Marks view as the item being edited, or clears the mark. */
    public void updateSelection(boolean selected, View view) {
        // screenView keeps the view only while it is selected; deselecting clears it.
        screenView = selected ? view : null;
        view.setSelected(selected);
    }

    /** Stores the item list in the manifest after an item was removed. */
    public void onItemsChanged() {
        // The selection is cleared because after a removal the old index may point at a different
        // item or past the end of the list.
        mSelectedIndexInt = -1;
        screenView = null;
        ManifestController.Companion.getShared().updateLinks(this, mArrItems);
    }

    public void prepareBackgroundTransition() {
        binding.blurBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the screen editor through the category chooser at mSelectedIndexInt (set by the
     * caller: an existing screen's index, or the add cell's, one past the last screen).
     */
    public void showNewScreen(boolean existing, View view) {
        ManifestController controller = ManifestController.Companion.getShared();
        // The target slot reaches the chooser through the shared controller, not through the
        // intent, so mSelectedIndexInt must be set before this call.
        controller.indexSelected(mSelectedIndexInt);
        Intent intent = new Intent(this, ChooseActivity.class);
        // layoutName turns layoutMode into the label passed along with the reveal animation.
        LinkSubmitHelper.getInstance().startRevealAnimation(view, intent, layoutName());
    }

    private String layoutName() {
        // Any value other than LIST, TABS and LEFT_PANEL, GRID included, maps to "Grid".
        switch (layoutMode) {
            case LIST: return "List";
            case TABS: return "Horizontal";
            case LEFT_PANEL: return "Side";
            default: return "Grid";
        }
    }

    @Override
    public void onCellClick(int i, View view) {
        // The cell's position becomes the edit index before showNewScreen reads it.
        mSelectedIndexInt = i;
        showNewScreen(true, view);
    }

    @Override
    public void onCellLongClick(int i, View view, ImageView imageView) {
        // Cells pass no TextView, so null goes in its place, and the current layoutMode stands in
        // for the layout type.
        onAppLongClicked(layoutMode, i, view, imageView, null);
    }

    /** The item sheet: change icon and label, or delete the item. */
    @Override
    public void onAppLongClicked(LayoutType layoutType, int i, View view, ImageView imageView, TextView textView) {
        // The index, view and title are stored before the sheet opens, and the listener also
        // receives i, the view and the icon directly.
        mSelectedIndexInt = i;
        screenView = view;
        // Throws IndexOutOfBoundsException if i lies outside the current list.
        Link link = mArrItems.get(i);
        title = link.getLabel();
        // A mutable holder, so anything holding this same Ref sees a later change to the icon
        // string.
        Ref.ObjectRef<String> icon = new Ref.ObjectRef<>();
        icon.element = link.getIconString();
        FontIcon fontIcon = new FontIcon(link.getIconCode(), link.getIconFont());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = AnimationValueHelper.bundleOf("alert_type", AlertFragment.AlertType.ACTION_SHEET);
        AnimationValueHelper.putImageAndTitle(0, bundle, "alert_image", "alert_title", link.getLabel());
        bundle.putBoolean("alert_with_animation", false);
        bundle.putString("alert_description", null);
        bundle.putString("cancel_button_title", getString(R.string.remove));
        // Index 2 is the icon picker in MakerPanelRunnable.
        bundle.putStringArray("other_button_titles", new String[]{getString(R.string.cancel), getString(R.string.move), getString(R.string.change_icon)});
        bundle.putBoolean("cancelable_ontouchoutside", true);
        AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(this, AlertFragment.class.getName(), bundle);
        alertFragment.listener = new ActionDialogListener(i, this, icon, fontIcon, view);
        // Shown only when the new fragment reports isDismissed and the manager has not saved
        // state, because committing a fragment after state is saved throws IllegalStateException.
        if (alertFragment.isDismissed && !fragmentManager.isStateSaved()) {
            // isDismissed is cleared before showing, so it marks the sheet as open.
            alertFragment.isDismissed = false;
            AnimationValueHelper.showSheet(alertFragment, fragmentManager, "actionSheet", new Handler());
        }
    }

    @Override
    public void onRefresh() {
        loadManifest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The background chooser sends back the cropped image.
            Uri uri = data.getData();
            if (uri != null) {
                currentBackground = uri;
                // The loader runs synchronously on the main thread, after currentBackground
                // already holds the new Uri.
                new BackgroundImageLoader(this, uri).run();
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The logo from the "add logo" sheet, cropped at 2:1, shown in the title bar.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The preview shows the new Uri before the manifest update starts.
            Uri uri = result.getUri();
            binding.previewImage.setImageURI(uri);
            Manifest manifest = ManifestController.Companion.getShared().getManifest();
            // The manifest is updated only when one is loaded; the preview image above changes
            // either way.
            if (manifest != null) {
                manifest.updateSplashImage(this, uri, app.igen.spectrum.maker.actions.IgnoreNumberAction.instance,
                        new app.igen.spectrum.maker.actions.SaveManifestAction(this));
            }
        }
    }
}
