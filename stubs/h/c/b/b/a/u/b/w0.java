// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.a.u.b;

import android.content.Context;

import h.c.b.b.h.a.sh2;

/** The ads debug-logging updater. */
public final class w0 {
    public w0(Context context) {
    }

    public sh2 b() {
        return new sh2();
    }
}
