// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.c;

import android.util.Log;

import h.c.b.b.h.a.sh2;

/** The ads client logger. */
public final class a {
    public static void K2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void N2(String message) {
        Log.e("Ads", message);
    }

    public static void O2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void M2(String message) {
        Log.i("Ads", message);
    }

    public static void J0(sh2 task, String where) {
    }

    public static boolean R2(int level) {
        return Log.isLoggable("Ads", level);
    }
}
