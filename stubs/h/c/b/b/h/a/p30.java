// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** The reporter used when lazy initialisation is off. */
public final class p30 extends o30 {
    public p30() {
        super();
    }
}
