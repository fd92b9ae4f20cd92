// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

/** An ads flag with its default value. */
public final class jq<T> {
    public static final jq<Boolean> A4 = new jq<>(false);
    public static final jq<Boolean> H1 = new jq<>(false);
    public static final jq<Boolean> I1 = new jq<>(false);
    public static final jq<Boolean> P3 = new jq<>(false);
    public static final jq<Boolean> E4 = new jq<>(false);
    public static final jq<Boolean> F4 = new jq<>(false);
    public static final jq<Boolean> I4 = new jq<>(false);
    public static final jq<String> G4 = new jq<>("");
    public static final jq<Integer> H4 = new jq<>(0);

    public final T value;

    public jq(T value) {
        this.value = value;
    }
}
