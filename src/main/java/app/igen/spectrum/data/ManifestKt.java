/*
 * Holds one shared constant, maxLinks, set to 15.
 */
package app.igen.spectrum.data;

public final class ManifestKt {
    public static final int maxLinks = 15;
}
