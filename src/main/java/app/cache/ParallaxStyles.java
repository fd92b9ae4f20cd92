package app.cache;

import app.igen.spectrum.R;

/**
 * The attribute sets the custom views and the alert sheet read (res/values/attrs_core.xml); each
 * array lists its attributes in the index order the readers use.
 */
public final class ParallaxStyles {
    public static final int[] ACTION_SHEET_STYLEABLE = R.styleable.ActionSheet;
    public static final int[] customView = R.styleable.CustomViewRichEdit;
    public static final int[] blurringView = R.styleable.BlurringView;
    public static final int[] highlightingCircle = R.styleable.HighlightingCircle;
    public static final int[] MobileView = R.styleable.MobileView;

    private ParallaxStyles() {
    }
}
