/*
 * Completion callback for AppList.synchronise. It always passes the result on to the wrapped
 * callback first. Only on success does it hide the progress bar, refill the fragment's grid from
 * AppList and ask the container activity's menu to update its stats.
 */
package app.dashboard

import android.view.View
import android.widget.ProgressBar
import app.igen.spectrum.R
import app.igen.spectrum.dashboard.DashboardContainerActivity
import app.igen.spectrum.data.AppList

class WidthUpdateListener(
    private val callback: (Boolean) -> Unit,
    private val view: View,
    private val fragment: DashboardFragment
) : (Boolean) -> Unit {
    override fun invoke(param1: Boolean) {
        callback(param1)
        if ((param1 as Boolean)) {
            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.adapter?.setApps(AppList.sharedData.getApps())
            val dashContainer = fragment.activity as DashboardContainerActivity
            dashContainer.menu.updateStats()
        }
    }
}
