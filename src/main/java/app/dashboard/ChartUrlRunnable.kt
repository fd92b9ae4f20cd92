/*
 * Opens the selected app's chart page in AnalyzeAndServiceWebActivity: run() puts the current
 * app's guid into the page URL and starts the activity for a result with request code 3.
 */
package app.dashboard

import android.content.Intent
import app.igen.spectrum.dashboard.AnalyzeAndServiceWebActivity
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.UserApps

class ChartUrlRunnable(
    private val owner: DashboardFragment
) : Runnable {
    override fun run() {
        val app: UserApps? = AppList.sharedData.getApp()
        // The !! throws a NullPointerException when AppList has no current app.
        val userApp = app!!.userAppGuid
        val url = "https://api.vendor.example/userchart?userappguid=$userApp"
        val intent = Intent(owner.context, AnalyzeAndServiceWebActivity::class.java)
            .apply {
                putExtra("showTypeUrl", url)
            }
        owner.startActivityForResult(intent, 3)
    }
}
