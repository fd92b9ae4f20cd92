package com.onesignal;

import android.content.Context;

/**
 * Stands in for the OneSignal push-notification SDK (not served by the registry): takes the log
 * levels, the context and the app id the app sets at start, and sends nothing.
 */
public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
