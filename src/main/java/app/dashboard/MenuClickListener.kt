/*
 * Handles the dashboard menu button. First, if AppList holds hidden apps, it deletes them with
 * SaveAppsAction as the callback. Then it clears focus, hides the keyboard, flips the fragment's
 * menuOpen flag and asks DashboardContainerActivity to refresh its menu.
 */
package app.dashboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.igen.spectrum.dashboard.DashboardContainerActivity
import app.igen.spectrum.data.AppList

class MenuClickListener(
    private val owner: DashboardFragment,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (AppList.sharedData.getHiddenAppsCount() > 0) {
            AppList.sharedData.deleteHiddenApps(owner.context, SaveAppsAction(owner) as (Boolean) -> Unit)
        }

        // This cast and the one to DashboardContainerActivity below both require the fragment's
        // stored context to be that activity.
        val activity = owner.context as Activity
        activity.getWindow().getDecorView().clearFocus()

        val imm = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        val dashboard = activity as DashboardContainerActivity
        if (!owner.menuOpen) {
            owner.menuOpen = true
        } else {
            owner.menuOpen = false
        }
        dashboard.refreshMenu()
    }
}
