/*
 * Prepares the maker screen and opens the background chooser, replacing the default activity
 * animation with a fade. The current background is passed along as a file path when it is a Uri or
 * as the Int itself. The chooser's result comes back to the maker under request code 1.
 */
package app.igen.spectrum.maker.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import app.igen.spectrum.R
import app.igen.spectrum.maker.BackgroundActivity
import app.igen.spectrum.maker.MakerActivity

/** Opens the background chooser for maker
 *
 */
class MakerBackgroundLauncher(
    val activity: MakerActivity
) : Runnable {
    override fun run() {
        activity.prepareBackgroundTransition()

        // Hide the bottom bar
        activity.binding.bottomBar.visibility = View.INVISIBLE
        // The bar is reset to the top while hidden.
        activity.binding.bottomBar.y = 0f

        // Restore the left icon
        activity.binding.iconLeft.alpha = 1f

        // Launch the background chooser
        Intent(
            activity.applicationContext,
            BackgroundActivity::class.java
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // A Uri background is sent at alpha 100 and an Int one at alpha 30; any other type
            // sends neither extra.
            when {
                activity.currentBackground is Uri -> {
                    putExtra("current_image", (activity.currentBackground as Uri).path)
                    putExtra("image_alpha", 100)
                }
                activity.currentBackground is Int -> {
                    putExtra("current_image", activity.currentBackground as Int)
                    putExtra("image_alpha", 30)
                }
            }

            activity.startActivityForResult(this, 1)
            // Must follow startActivityForResult so the fade pair replaces that launch's
            // transition.
            activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }
}
