package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.views.BlurringView;
import app.igen.spectrum.views.ColorSeekBar;

public final class ThemeEditorBinding implements ViewBinding {
    public final BlurringView blurBottom;
    public final BlurringView blurTop;
    public final LinearLayout bottomBar;
    public final LinearLayout colorRow1;
    public final LinearLayout colorRow2;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout sliderRow2;
    public final LinearLayout sliderRow3;
    public final EditText hexInput;
    public final RecyclerView paletteList;
    public final RecyclerView presetList;
    public final ColorSeekBar alphaSlider;
    public final ColorSeekBar hueSlider;
    public final RelativeLayout leftPanel;
    public final FrameLayout swatchContainer;
    public final View overlay;
    public final RecyclerView historyList;
    public final RecyclerView swatchList;
    public final RelativeLayout toolPanel;
    public final ImageView previewImage;
    public final RelativeLayout rightPanel;
    public final RelativeLayout rootView;
    public final RelativeLayout footerPanel;
    public final FrameLayout previewContainer;
    public final LinearLayout sliderRow1;
    public final LinearLayout topBar;
    /**
     * Set by inflate after construction, not by the constructor, so a binding built directly
     * leaves this field and the six below it null.
     */
    public EditText editTextTitleMaker;
    public ImageView titleEditButton;
    public RelativeLayout mainView;
    public RelativeLayout mainViewSub;
    public RelativeLayout headerContainer;
    public View colorBackground;
    public View revealOverlay;

    /**
     * Parameter names do not describe the fields they fill, so the mapping is by position.
     * headerSection fills topBar, swatchSelectionSection fills bottomBar, headerBar fills overlay,
     * shareIcon fills blurTop, symbolCountText fills blurBottom and hueDoneActionView fills
     * toolPanel, continuing in order down to desktopThemeSection, which fills footerPanel.
     */
    public ThemeEditorBinding(RelativeLayout rootView, LinearLayout headerSection, LinearLayout swatchSelectionSection, FrameLayout overlayContainerView, View headerBar, BlurringView shareIcon, BlurringView symbolCountText, RelativeLayout hueDoneActionView, ImageView avatarView, ImageView darkModeIcon, LinearLayout hueSliderSection, LinearLayout alphaSectionView, LinearLayout nameSectionView, LinearLayout settingsLabel, LinearLayout themeSection, ColorSeekBar themeButton, ColorSeekBar colorSelectorView, EditText pinEditText, FrameLayout pinToggleIcon, ImageView shortcutGuide, RelativeLayout searchColorInputView, RelativeLayout helpMessageContainer, RecyclerView symbolGrid, RecyclerView hueSeekBarView, RecyclerView alphaSeekBarView, RecyclerView recentColorGrid, RelativeLayout desktopThemeSection) {
        this.rootView = rootView;
        this.topBar = headerSection;
        this.bottomBar = swatchSelectionSection;
        this.previewContainer = overlayContainerView;
        this.overlay = headerBar;
        this.blurTop = shareIcon;
        this.blurBottom = symbolCountText;
        this.toolPanel = hueDoneActionView;
        this.iconLeft = avatarView;
        this.iconRight = darkModeIcon;
        this.colorRow1 = hueSliderSection;
        this.colorRow2 = alphaSectionView;
        this.sliderRow1 = nameSectionView;
        this.sliderRow2 = settingsLabel;
        this.sliderRow3 = themeSection;
        // The two ColorSeekBar arguments cross over: the 16th argument, themeButton, fills
        // alphaSlider, and the 17th, colorSelectorView, fills hueSlider.
        this.hueSlider = colorSelectorView;
        this.alphaSlider = themeButton;
        this.hexInput = pinEditText;
        this.swatchContainer = pinToggleIcon;
        this.previewImage = shortcutGuide;
        this.leftPanel = searchColorInputView;
        this.rightPanel = helpMessageContainer;
        this.swatchList = symbolGrid;
        this.paletteList = hueSeekBarView;
        this.presetList = alphaSeekBarView;
        this.historyList = recentColorGrid;
        this.footerPanel = desktopThemeSection;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Inflates the maker screen and binds every view by its id. */
    public static ThemeEditorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // and the caller must place it as content. The cast in the next statement requires that
        // root to be a RelativeLayout, or it throws ClassCastException.
        View root = inflater.inflate(app.igen.spectrum.R.layout.activity_maker, null, false);
        // Ids are passed in the constructor's parameter order. Argument 16 is R.id.alphaSlider and
        // argument 17 is R.id.hueSlider, so after the crossover each slider ends up in the field
        // named after its id. An id absent from this layout yields null for its field, and a view
        // of the wrong type throws ClassCastException.
        ThemeEditorBinding binding = new ThemeEditorBinding((RelativeLayout) root,
                root.findViewById(app.igen.spectrum.R.id.topBar), root.findViewById(app.igen.spectrum.R.id.bottomBar),
                root.findViewById(app.igen.spectrum.R.id.previewContainer), root.findViewById(app.igen.spectrum.R.id.overlay),
                root.findViewById(app.igen.spectrum.R.id.blurTop), root.findViewById(app.igen.spectrum.R.id.blurBottom),
                root.findViewById(app.igen.spectrum.R.id.toolPanel), root.findViewById(app.igen.spectrum.R.id.iconLeft),
                root.findViewById(app.igen.spectrum.R.id.iconRight), root.findViewById(app.igen.spectrum.R.id.colorRow1),
                root.findViewById(app.igen.spectrum.R.id.colorRow2), root.findViewById(app.igen.spectrum.R.id.sliderRow1),
                root.findViewById(app.igen.spectrum.R.id.sliderRow2), root.findViewById(app.igen.spectrum.R.id.sliderRow3),
                root.findViewById(app.igen.spectrum.R.id.alphaSlider), root.findViewById(app.igen.spectrum.R.id.hueSlider),
                root.findViewById(app.igen.spectrum.R.id.hexInput), root.findViewById(app.igen.spectrum.R.id.swatchContainer),
                root.findViewById(app.igen.spectrum.R.id.previewImage), root.findViewById(app.igen.spectrum.R.id.leftPanel),
                root.findViewById(app.igen.spectrum.R.id.rightPanel), root.findViewById(app.igen.spectrum.R.id.swatchList),
                root.findViewById(app.igen.spectrum.R.id.paletteList), root.findViewById(app.igen.spectrum.R.id.presetList),
                root.findViewById(app.igen.spectrum.R.id.historyList), root.findViewById(app.igen.spectrum.R.id.footerPanel));
        // These seven views are assigned after construction because the constructor has no
        // parameters for them.
        binding.editTextTitleMaker = root.findViewById(app.igen.spectrum.R.id.editTextTitleMaker);
        binding.titleEditButton = root.findViewById(app.igen.spectrum.R.id.titleEditButton);
        binding.mainView = root.findViewById(app.igen.spectrum.R.id.mainView);
        binding.mainViewSub = root.findViewById(app.igen.spectrum.R.id.mainViewSub);
        binding.headerContainer = root.findViewById(app.igen.spectrum.R.id.headerContainer);
        binding.colorBackground = root.findViewById(app.igen.spectrum.R.id.colorBackground);
        binding.revealOverlay = root.findViewById(app.igen.spectrum.R.id.revealOverlay);
        return binding;
    }
}
