/*
 * Handles a tap on a template carousel item. If the currently selected visible template is premium
 * and the app is not subscribed, it pushes the subscription screen onto the back stack and stops.
 * Otherwise, a tap on the already selected template loads that template's PNG into the mobile card
 * and fades out the title and subtitle. It then hands the frame to the activity's scale and
 * translate animation, with SelectTemplateAction as the follow-up, while sliding the cover image
 * left.
 */
package app.action

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.animation.LinearInterpolator
import app.igen.spectrum.R
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.FileManager
import app.igen.spectrum.data.SubscriptionController
import app.igen.spectrum.templates.TemplateSelectionActivity

class TemplateItemClickHandler(
    val activity: TemplateSelectionActivity,
    val itemWidth: Int,
) : (Int, View, ThumbnailItem) -> Unit {
    override fun invoke(position: Int, view: View, option: ThumbnailItem) {
        // Show paywall if unsubscribed
        val paywallCheck =
            TemplateCatalog.helper.getVisibleTemplate(
                activity.selectedCategory,
                activity.selectedPosition!!
            )

        if ( // Paywall for locked templates
            paywallCheck.isPremium == true &&
            AppList.sharedData.getApp()!!.isSubscribed.toBoolean() == false
        ) {
            // Show subscription fragment
            SubscriptionController().let { subscriptionController ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.subscription_container,
                        subscriptionController
                    )
                    .addToBackStack(null)
                    .commit()
            }

            return
        }

        // Converts the adapter position into the template index that selectedPosition is compared
        // with.
        val selection =
            activity.carouselAdapter.toRealPosition(position)

        // Only a tap on the already selected template continues; taps on any other item do nothing
        // here.
        if (activity.selectedPosition != null /** If the tapped template is the selected one */
            && selection == activity.selectedPosition!!) {

            // Thumbnails are read from the templates folder under the document directory as
            // <thumbnail>.png.
            val selectedURI = Uri.parse(
                "file://" +
                        FileManager.manager.getDocumentDirectory(activity) +
                        "/templates/" +
                        option.thumbnail + ".png"
            )

            activity.binding.mobileCard.let { mobileCard ->
                mobileCard.frameImage = option.image.fileName
                mobileCard.frameBitmap = MediaStore.Images.Media.getBitmap(
                    activity.getContentResolver(),
                    selectedURI
                )
                mobileCard.bitmapAlpha = 1
            }

            val buttonStartY = activity.binding.emptyState.height
            val bitmapWidth = activity.binding.mobileCard.getInnerFrameWidth
            val bitmapHeight = activity.binding.mobileCard.getInnerFrameHeight
            // The scale factors map the card's inner frame onto the item width horizontally and
            // the empty-state height vertically; for example, an itemWidth of 300 over an inner
            // width of 600 gives a scaleX of 0.5.
            val scaleX =
                itemWidth / bitmapWidth.toFloat()
            val scaleY = buttonStartY /
                    bitmapHeight.toFloat()
            // Receives the frame's window x and y; only y is used below.
            val topBar = IntArray(2)

            activity.binding.mobileFrameTemplateFrameLayout.getLocationInWindow(topBar)

            // Title and subtitle fade out in 100 ms, well before the 300 ms frame animation ends.
            activity.binding.subtitleText.animate()
                .alpha(0f)
                .setDuration(100)
                .setStartDelay(0)
                .setInterpolator(LinearInterpolator())
                .start()

            activity.binding.titleText.animate()
                .alpha(0f)
                .setDuration(100)
                .setStartDelay(0)
                .setInterpolator(LinearInterpolator())
                .start()

            // densityDpi / 160 converts dp to pixels, so the value passed is minus half the
            // frame's window y less 37 dp; for example, y 400 at 320 dpi gives -(200 - 74) = -126.
            activity.animateFrame(
                activity.binding.mobileFrameTemplateFrameLayout,
                scaleX,
                scaleY,
                300,
                -(topBar[1] / 2 - activity.resources.displayMetrics.densityDpi / 160f * 37),
                SelectTemplateAction(activity)
            )

            // Shifts the cover image 50 dp left over the same 300 ms as the frame.
            activity.binding.coverImage.animate()
                .translationX(
                    -(activity.resources.displayMetrics.densityDpi / 160f * 50)
                )
                .setDuration(300)
                .start()
        }
    }
}
