/*
 * Builds a Context whose resources follow the language stored in default shared preferences under
 * "language_key", with "en" when nothing is stored. It also makes that locale the JVM default, and
 * on API 24 and later puts it ahead of the system locale list so the other languages stay as
 * fallbacks.
 */
package app.alert.sheet

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager
import java.util.Locale

class LanguageHelper(context: Context) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun applyLanguage(c: Context): Context {
        return createLocalizedContext(c, prefs.getString("language_key", "en"))
    }

    private fun createLocalizedContext(context: Context, language: String?): Context {
        val appLocale = Locale(language)
        Locale.setDefault(appLocale)

        val config = Configuration(context.resources.configuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A LinkedHashSet keeps the chosen locale first and drops it if the system list
            // repeats it, since LocaleList rejects duplicate locales.
            val localeSet = LinkedHashSet<Locale>()
            localeSet.add(appLocale)

            val defaultLocales = LocaleList.getDefault()
            for (i in 0 until defaultLocales.size()) {
                localeSet.add(defaultLocales[i])
            }

            config.setLocales(LocaleList(*localeSet.toTypedArray()))
        } else {
            config.setLocale(appLocale)
        }

        // The passed context is left unchanged; callers must use the returned one to see the
        // localized resources.
        return context.createConfigurationContext(config)
    }
}
