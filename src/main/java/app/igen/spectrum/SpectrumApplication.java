/*
 * Application subclass that sets up app-wide singletons when the process starts. The constructor
 * stores itself in instance. attachBaseContext then wraps the base context in the language chosen
 * by a LanguageHelper, which it keeps in localeManager. onCreate builds the TemplateManager, opens
 * the "SpectrumApp" preferences into PrefsHelper, starts the shared AppList and initialises
 * OneSignal. getAppContext gives other code the application context through instance, and throws
 * if it is called before the constructor has run.
 */
package app.igen.spectrum;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.carousel.adapter.TemplateManager;
import app.alert.sheet.LanguageHelper;
import app.alert.sheet.PrefsHelper;
import app.igen.spectrum.data.AppList;

import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

public final class SpectrumApplication extends Application {
    /**
     * Set by the constructor; getAppContext and onCreate throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public static SpectrumApplication instance;
    /**
     * Created in attachBaseContext and reused by onConfigurationChanged, which requires it to be
     * non-null.
     */
    public static LanguageHelper localeManager;
    public AppCompatActivity delegate;

    public static final Context getAppContext() {
        Application app = SpectrumApplication.instance;
        if (app != null) {
            Context applicationContext = app.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance.applicationContext");
            return applicationContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Application app = SpectrumApplication.instance;
        if (app != null) {
            Context applicationContext = app.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance.applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            TemplateManager.instance = new TemplateManager(applicationContext);
            PrefsHelper prefsHelper = PrefsHelper.instance;
            // Mode 0 is Context.MODE_PRIVATE. The editor kept on PrefsHelper then resets debug_key
            // to false on every process start, and apply writes that change asynchronously.
            prefsHelper.prefs = applicationContext.getSharedPreferences("SpectrumApp", 0);
            prefsHelper.editor = prefsHelper.prefs.edit();
            prefsHelper.editor.putBoolean("debug_key", Boolean.FALSE.booleanValue());
            prefsHelper.editor.apply();
            // The saved app list is read back at start; the saved login is read by the splash.
            AppList.Companion.getSharedData().start(applicationContext);
            // Logcat output is set to VERBOSE while in-app visual alerts stay off; initWithContext
            // runs before setAppId.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(this);
            OneSignal.setAppId("YOUR_APP_ID");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    public SpectrumApplication() {
        instance = this;
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        // The helper is built from the raw base context, and the context returned by applyLanguage
        // becomes the base, so resources resolve in the chosen language.
        LanguageHelper languageHelper = new LanguageHelper(context);
        localeManager = languageHelper;
        Intrinsics.checkNotNull(languageHelper);
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(languageHelper.applyLanguage(context));
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        LanguageHelper languageHelper = localeManager;
        Intrinsics.checkNotNull(languageHelper);
        languageHelper.applyLanguage(this);
    }
}
