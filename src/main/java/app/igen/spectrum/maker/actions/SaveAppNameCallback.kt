package app.igen.spectrum.maker.actions

import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.UserApps
import app.igen.spectrum.maker.MakerActivity

/** Restores the previous app name when saving it remotely fails
 *
 *  @property appName The name of the app
 *  @property activity The maker activity
 */
class SaveAppNameCallback(
    val appName: String?,
    val activity: MakerActivity
) : (Boolean, UserApps?) -> Unit {
    override fun invoke(success: Boolean, userApps: UserApps?) {
        // On failure, the shared app and the title field both go back to the name captured before
        // the edit.
        if (!success) { // revert app name
            AppList.sharedData.getApp()?.appName = appName
            (activity.binding.editTextTitleMaker).setText(
                (AppList.sharedData.getApp()!!.appName)
            )
        }
    }
}
