// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** Ads debug-logging state and its lock. */
public final class l80 {
    public static final Object a_3 = new Object();
    public static boolean b;
}
