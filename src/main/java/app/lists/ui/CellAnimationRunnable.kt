/*
 * Starts the reveal animation for one chooser cell, picking the sequence by comparing the
 * adapter's cLabel with localized category strings. Each branch first calls the matching prepare
 * method on the host with true, then starts the first animation at once. Later steps are posted as
 * separate runnables on a main-looper Handler with fixed delays, so they overlap in a staggered
 * order. The host owns the animation helpers and their state, and this class only picks and orders
 * them. If cLabel matches no category, run does nothing.
 */
package app.lists.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.alert.sheet.ViewCapture
import app.igen.spectrum.R

/**
 * Keeps the adapter and the cell view so the category-specific sequence can run later as a
 * Runnable.
 */
class CellAnimationRunnable(val host: ChooserAdapter, val view: View) : Runnable {
    override fun run() {
        // Labels are compared with string resources, so the match follows the current locale. Only
        // the first equal branch runs.
        if (host.cLabel == host.context.getString(R.string.lists)) {
            host.startRevealSequence(view)
        }
        else if (host.cLabel == host.context.getString(R.string.feeds)) {
            host.prepareFeedsAnimation(view, true)
            // Makes the feeds container fully opaque before its children animate inside it.
            view.findViewById<RelativeLayout>(R.id.feedsAnim).alpha = 1f
            host.animateReveal(view.findViewById(R.id.rect1), view.findViewById(R.id.feeds_line1_1), view.findViewById(R.id.feeds_line1_2), {})
            // Follow-up steps start 200 ms apart, at 200 and 400 ms, while the first reveal is
            // still running.
            Handler(Looper.getMainLooper()).postDelayed(FeedLinesRunnable(host, view), 200)
            Handler(Looper.getMainLooper()).postDelayed(RectAnimationRunnable(host, view), 400)
        }
        else if (host.cLabel == host.context.getString(R.string.maps)) {
            host.prepareMapAnimation(view, true)
            // The top view step runs in a later main-thread message, 10 ms after the prepare call.
            Handler(Looper.getMainLooper()).postDelayed(MapTopViewRunnable(host, view), 10)
        } else if (host.cLabel == host.context.getString(R.string.images)) {
            host.prepareImageAnimation(view, true)
            val imgFrame = view.findViewById<ImageView>(R.id.image_anim_image)
            imgFrame.animate()
                .alpha(1f)
                .setDuration(400)
                .withEndAction(ImageAnimRunnable(host, view)).start()
        } else if (host.cLabel == host.context.getString(R.string.media)) {
            host.prepareMediaAnimation(view, true)
            val mediaFrame = view.findViewById<ImageView>(R.id.media_anim_image)
            // The icon scale starts only after the 310 ms frame scale finishes; MediaAnimationLambda
            // follows it and releases the click lock.
            host.animateScale(mediaFrame, 1.4f, 310, true, 1f)
            {
                if (view != null) {
                    host.animateScale(view.findViewById<ImageView>(R.id.media_anim_icon),1.4f, 100, true, 1f, false) { MediaAnimationLambda(view, host).invoke() }
                }
            }
        } else if (host.cLabel == host.context.getString(R.string.actions)) {
            host.prepareActionAnimation(view, true)
            // The container is made opaque here because only its children get alpha or translation
            // animations.
            view.findViewById<RelativeLayout>(R.id.actionAnim).alpha = 1f
            val actionFrame = view.findViewById<ImageView>(R.id.action_keyboard)
            // Converts 47 dp to pixels using densityDpi / 160. For example, at 480 dpi this is 47
            // * 3 = 141 px.
            host.animateTranslationYAndAlpha(actionFrame, 47 * (host.context.resources.displayMetrics.densityDpi / 160f), 1f, 400, {})
            Handler(Looper.getMainLooper()).postDelayed(IconAnimationRunnable(host, view), 300)
        }
        else if (host.cLabel == host.context.getString(R.string.promo)) {
            host.preparePromoAnimation(view, true)
            Handler(Looper.getMainLooper()).postDelayed(InvisiblePromoReveal(host, view), 10)
        }
        else if (host.cLabel == host.context.getString(R.string.services)) {
            host.prepareServiceAnimation(view, true)
            val serviceFrame = view.findViewById<View>(R.id.service_frame)
            serviceFrame.animate().alpha(1f).setDuration(500).withEndAction(ServiceImageRunnable(host, view))
        } else if (host.cLabel == host.context.getString(R.string.content)) {
            host.prepareContentAnimation(view, true)
            view.findViewById<RelativeLayout>(R.id.contentAnim).alpha = 1f
            val rect = view.findViewById<View>(R.id.content_rect)
            val line1 = view.findViewById<View>(R.id.content_line_1)
            host.animateScale(rect, 1.2f, 400, true, 1f)
            // The target width is the screen density times the alternateHeights entry indexed by
            // line1's tag. The tag must be a String holding an integer, or the cast or parse
            // throws. For example, an entry of 60 at 320 dpi gives 120 px.
            host.animateWidth(line1, 300, (host.context.resources.displayMetrics.densityDpi / 160f * host.alternateHeights[Integer.parseInt(line1.tag as String)]).toInt(), {})
            // Lines two to five follow at 200 ms steps, at 200, 400, 600 and 800 ms.
            Handler(Looper.getMainLooper()).postDelayed(ContentLineRunnable(host, view), 200)
            Handler(Looper.getMainLooper()).postDelayed(ContentAnimationRunnable(host, view), 400)
            Handler(Looper.getMainLooper()).postDelayed(ContentLineFourRunnable(host, view), 600)
            Handler(Looper.getMainLooper()).postDelayed(ContentLineFiveRunnable(host, view), 800)
        } else if (host.cLabel == host.context.getString(R.string.more)) {
            host.prepareMoreAnimation(view, true)
            view.findViewById<RelativeLayout>(R.id.moreAnim).alpha = 1f
            // The frame moves by 35 dp and grows to 112 dp tall, both over 100 ms.
            host.animateTranslationYAndAlpha(view.findViewById(R.id.more_frame), ViewCapture.dpToPx(host.context, 35), 1f, 100)
            host.animateHeight(view.findViewById(R.id.more_frame), 100, ViewCapture.dpToPx(host.context, 112).toInt(), {})
            host.animateScale(view.findViewById(R.id.more_circle_1), 1.2f, 200, true, 1f)
            val circleContainer = view.findViewById<LinearLayout>(R.id.more_circle_container)
            host.translateYThen(circleContainer, ViewCapture.dpToPx(host.context, 19), 200f, NoopAction.INSTANCE)
            // The two circle steps are posted at 132 and 264 ms.
            Handler(Looper.getMainLooper()).postDelayed(MoreCircleRunnable(host, view), 132)
            Handler(Looper.getMainLooper()).postDelayed(ScreenCircleRunnable(host, view), 264)
        }
    }
}
