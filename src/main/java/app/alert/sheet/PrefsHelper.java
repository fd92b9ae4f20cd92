package app.alert.sheet;

import android.content.SharedPreferences;

/**
 * The app's preferences ("SpectrumApp"), opened by SpectrumApplication at start. One instance,
 * reached as INSTANCE or instance.
 */
public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();
    public static final PrefsHelper instance = INSTANCE;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private PrefsHelper() {
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
