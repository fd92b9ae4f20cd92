/*
 * Opens the app login page in AnalyzeAndServiceWebActivity for a result with request code 3. The
 * URL carries the current app's guid, plus the user guid and device token from UserData.
 */
package app.dashboard

import android.content.Intent
import app.igen.spectrum.dashboard.AnalyzeAndServiceWebActivity
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.UserApps
import app.igen.spectrum.data.UserData

class LoginUrlRunnable(
    private val owner: DashboardFragment
) : Runnable {
    override fun run() {
        val app: UserApps? = AppList.sharedData.getApp()
        // The !! throws a NullPointerException when AppList has no current app.
        val userApp: String? = app!!.userAppGuid
        val userGuid: String? = UserData.sharedData.userGuid
        val deviceToken: String? = UserData.sharedData.deviceToken
        // Kotlin string templates write a null user guid, app guid or token into the query as the
        // text "null".
        val url = "https://services.vendor.example/appuser/loginfromapp?userguid=${userGuid}&userappguid=$userApp&devicetoken=$deviceToken"
        val intent = Intent(owner.context, AnalyzeAndServiceWebActivity::class.java)
            .apply {
                putExtra("showTypeUrl", url)
            }
        owner.startActivityForResult(intent, 3)
    }
}
