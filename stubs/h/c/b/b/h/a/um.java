// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.h.a;

import android.content.Context;

/** Pixel to density-independent pixel conversion used by the ads signals. */
public final class um {
    public static final um a = new um();
    public final Converter b = new Converter();

    public static final class Converter {
        public int a(Context context, int px) {
            float density = context.getResources().getDisplayMetrics().density;
            return Math.round(px / density);
        }
    }
}
