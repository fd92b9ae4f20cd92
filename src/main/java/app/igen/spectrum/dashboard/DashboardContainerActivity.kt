package app.igen.spectrum.dashboard

import android.content.Context
import android.os.Bundle
import android.view.View
import app.alert.sheet.PrefsHelper
import app.alert.sheet.ProgressViewHolder
import app.cache.BaseActivity
import app.dashboard.DashboardFragment
import app.dashboard.FragmentMarker
import app.dashboard.MenuFragment
import app.dashboard.TemplateLoadStarter
import app.igen.spectrum.R
import app.igen.spectrum.SpectrumApplication

/**
 * Hosts the side menu (MenuFragment) under the user's apps (DashboardFragment). Opening the menu
 * slides the dashboard aside; subscription_container and template_loader_fragment take the
 * fragments other screens place over it. signin_key is true right after a sign-in.
 */
class DashboardContainerActivity : BaseActivity(), FragmentMarker {

    lateinit var menu: MenuFragment
    lateinit var dashboard: DashboardFragment

    val progressHolder: ProgressViewHolder by lazy { ProgressViewHolder(this) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SpectrumApplication.localeManager?.applyLanguage(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_dashboard_container)
        val signedIn = intent.getBooleanExtra("signin_key", false)
        menu = MenuFragment(this, this)
        dashboard = DashboardFragment(this, true, signedIn, this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.menu_container, menu)
            .replace(R.id.dashboard_container, dashboard)
            .commitNow()
        // Once, on the first launch: every template is laid out in template_loader_fragment and
        // its preview saved for the carousel; ProgressCompletionHandler stores the flag when done.
        if (!PrefsHelper.instance.prefs.getBoolean("template_load_complete", false)) {
            progressHolder.show(TemplateLoadStarter(this) as (Boolean) -> Unit)
        }
    }

    /** Slides the dashboard right by the menu width while its menu is open, back otherwise. */
    fun refreshMenu() {
        val target = if (dashboard.menuOpen) dashboard.menuDistance else 0f
        findViewById<View>(R.id.dashboard_container).animate().translationX(target).setDuration(300).start()
    }

    /** A left swipe on the menu closes it. */
    fun onMenuSwipeLeft() {
        if (dashboard.menuOpen) {
            dashboard.menuOpen = false
            refreshMenu()
        }
    }
}
