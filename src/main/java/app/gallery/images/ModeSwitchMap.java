package app.gallery.images;

// Maps ViewMode ordinals to the case labels of a switch over ViewMode.
public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$app$common$ui$action$images$ViewMode;

    static {
        ViewMode.values();
        // Slots left at zero mean no case label, so those modes take the default branch.
        int[] mapping = new int[4];
        // ZOOMABLE (ordinal 3) maps to case 1 and SINGLE (ordinal 1) to case 2.
        mapping[3] = 1;
        mapping[1] = 2;
        $SwitchMap$app$common$ui$action$images$ViewMode = mapping;
    }
}
