package app.igen.spectrum.databinding;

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

/**
 * View binding for the theme editor; unlike the other bindings here, every view passed in is kept.
 */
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
     * Parameter names do not match their fields or types, so only position counts. The first
     * ColorSeekBar becomes alphaSlider and the second hueSlider. The four RecyclerViews become
     * swatchList, paletteList, presetList and historyList in that order. Swapping arguments of the
     * same type still compiles but silently swaps the views.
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
}
