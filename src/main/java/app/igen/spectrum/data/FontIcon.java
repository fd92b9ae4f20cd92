package app.igen.spectrum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents a digital font icon, including the encoded [iconCode] string and the [fontName] used to render it.
 *
 * @constructor Create empty Font icon
 */
public class FontIcon {

    private String iconCode;
    private String fontName;

    /**
     * Defaults to an empty icon code and the "Igenkit" font, the same name as
     * LinkKt.defaultFontName.
     */
    public FontIcon() {
        this(null, null, 3, null);
    }

    /**
     * Takes both values as given, nulls included; no defaults are applied here.
     */
    public FontIcon(String iconCode, String fontName) {
        this.iconCode = iconCode;
        this.fontName = fontName;
    }

    public /* synthetic */ FontIcon(String iconCode, String fontName, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces iconCode with "", bit 2 replaces fontName with "Igenkit".
        this((mask & 1) != 0 ? "" : iconCode, (mask & 2) != 0 ? "Igenkit" : fontName);
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final String getIconCode() {
        return this.iconCode;
    }

    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }
}
