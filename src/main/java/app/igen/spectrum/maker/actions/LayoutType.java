/*
 * Lists the four layout styles, each paired with a lowercase string label.
 */
package app.igen.spectrum.maker.actions;

public enum LayoutType {
    GRID("grid"),
    LIST("list"),
    TABS("tabs"),
    LEFT_PANEL("left_panel");
    
    public final String label;

    LayoutType(String displayName) {
        this.label = displayName;
    }
}
