// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

import android.content.Context;
import android.util.Log;

/** The ads exception reporter (created once under a_3); it logs what it is given. */
public class o30 {
    public static final Object a_3 = new Object();
    public static o30 b;

    public o30(Context context, int gmsCoreVersion) {
    }

    protected o30() {
    }

    public void a(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
