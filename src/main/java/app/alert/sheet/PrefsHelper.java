package app.alert.sheet;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's shared preferences ("SpectrumApp"); SpectrumApplication opens them at start.
 */
public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();
    public static final PrefsHelper instance = INSTANCE;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /** The stored int under key, or fallback when none is stored. */
    public Integer getInt(String key, Integer fallback) {
        if (prefs == null || !prefs.contains(key)) {
            return fallback;
        }
        return prefs.getInt(key, 0);
    }

    /** Logs an app event (name and value). */
    public void logEvent(String name, String value) {
        Log.i("PrefsHelper", name + ": " + value);
    }
}
