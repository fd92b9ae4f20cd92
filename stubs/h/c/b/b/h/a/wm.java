// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** The ads flag store: every flag reads its default. */
public final class wm {
    public static final wm a = new wm();
    public final Flags d = new Flags();

    public static final class Flags {
        public <T> T a(jq<T> flag) {
            return flag.value;
        }
    }
}
