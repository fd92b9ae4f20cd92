/*
 * Default icon font name; Link and FontIcon repeat this literal inline.
 */
package app.igen.spectrum.data;

public final class LinkKt {
    public static final String defaultFontName = "Igenkit";
}
