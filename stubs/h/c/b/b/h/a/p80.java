// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** Google Play services version lookup: none here. */
public final class p80 {
    public static int m() {
        return 0;
    }
}
