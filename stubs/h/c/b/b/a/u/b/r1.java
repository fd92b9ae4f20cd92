// Stand-in for an internal class of the Google Mobile Ads SDK (not served by the registry), under the
// name the app's code uses. Only the members the code calls; the ads flags all read as off.
package h.c.b.b.a.u.b;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** Ads view helpers. */
public final class r1 {
    /** True when the view's window may show over the lock screen. */
    public static boolean G(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            return (flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
        }
        return false;
    }
}
