/*
 * Opens the FAQ page in WebViewLoadActivity, passing its URL in the "web_url" extra; the cast
 * means MenuFragment must be hosted in DashboardContainerActivity.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import app.igen.spectrum.dashboard.DashboardContainerActivity
import app.igen.spectrum.dashboard.WebViewLoadActivity

class FaqClickListener(
    private val owner: MenuFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val dashContainer = owner.activity as DashboardContainerActivity
        val loadIntent = Intent(dashContainer, WebViewLoadActivity::class.java)
            .apply { val url = "https://vendor.example/faq"; putExtra("web_url",  url) }
        owner.startActivity(loadIntent)
    }
}
