// Stand-in for an internal class of Google's data transport library (CCT backend; not served by the
// registry), under the name the app's code uses. Only the members the code calls.
package h.c.b.a.h;

import java.net.URL;

/** An HTTP request of the CCT backend: target URL, body and API key. */
public final class e_2 {
    public final URL a;
    public final Object b;
    public final String c;

    public e_2(URL url, Object body, String apiKey) {
        this.a = url;
        this.b = body;
        this.c = apiKey;
    }
}
