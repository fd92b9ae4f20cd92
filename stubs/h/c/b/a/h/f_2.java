// Stand-in for an internal class of Google's data transport library (CCT backend; not served by the
// registry), under the name the app's code uses. Only the members the code calls.
package h.c.b.a.h;

import java.net.URL;

/** An HTTP response of the CCT backend: status code and, for a redirect, its target. */
public final class f_2 {
    public final int a;
    public final URL b;

    public f_2(int code, URL redirect) {
        this.a = code;
        this.b = redirect;
    }
}
