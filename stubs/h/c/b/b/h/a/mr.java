// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** An ads on/off switch; off here. */
public final class mr {
    public static final mr a = new mr();

    public Boolean d() {
        return false;
    }
}
