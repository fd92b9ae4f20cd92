/*
 * Shows a media screen, either a video template or a slideshow, chosen by the integer "media_type"
 * intent extra and added to the media_frameLayout container in onCreate. A call-to-action hint
 * travels to the fragment inside MediaTemplateParams; it comes from a string resource named after
 * the media type, or from the manifest link's label. The activity passes itself to the fragment as
 * its TemplateViewCallbacks. Back presses and clearSelection hand off to the circular reveal when
 * one was requested; otherwise back scales out the fragment's back and done buttons before the
 * default exit.
 */
package app.igen.spectrum.templates.media

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.igen.spectrum.R
import app.media.v2.MediaSlideshowFragment
import app.media.v2.MediaTemplateParams
import app.media.v2.MediaType
import app.media.v2.MediaVideoTemplate as MediaFragment
import app.igen.spectrum.SpectrumApplication
import app.dashboard.onViewUpdated
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import app.alert.sheet.CircularRevealAnimator
import app.alert.sheet.ThemeColors
import app.alert.sheet.ViewCapture
import com.google.android.material.button.MaterialButton

class MediaActivity : AppCompatActivity(), TemplateViewCallbacks {

    lateinit var mRevealAnimation: CircularRevealAnimator
    private var hasRevealAnimation = false
    var currentFragment: Fragment? = null
    /**
     * Blocks a second back press while the closing animations are started; reset in the callback
     * of the second one.
     */
    private var closing: Boolean = false
    private var schemeColor: Int = NO_VALUE
    private val viewCache = mutableMapOf<Int, View?>()

    companion object{
        const val NO_VALUE = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrap the base context with the app's language settings, if a locale manager exists
        super.attachBaseContext(SpectrumApplication.localeManager?.applyLanguage(newBase!!))
    }

    override fun onBackPressed() {
        // A reveal that was set up replaces both the animations and the default back handling.
        if (hasRevealAnimation) {
            mRevealAnimation.startReveal()
            return
        }
        // The same two buttons are looked up whatever the fragment type; the done button's
        // animation carries the callback that runs the default back action.
        if(!closing){
            closing = true
            ViewCapture.playScaleAnimation(
                (currentFragment!!)
                    .requireView().findViewById<ImageView>(R.id.btn_media_back)
                , 0f, 200L)

            ViewCapture.playScaleAnimation(
                (currentFragment!!)
                    .requireView().findViewById<MaterialButton>(R.id.btn_media_Done),
                0f, 200L)
            {
                super.onBackPressed()
                closing = false
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_media)
        val intent = intent
        if (intent.hasExtra("reveal_intent_extra_x") &&
            intent.hasExtra("reveal_intent_extra_y")
        ) {
            // Both coordinates must be present; one alone leaves the reveal off.
            hasRevealAnimation = true
        }


        val mediaView =
            viewCache.getOrPut(R.id.mediaMain) { findViewById(R.id.mediaMain) } as RelativeLayout
        mRevealAnimation = CircularRevealAnimator(
            mediaView, intent,
            this
        )
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        schemeColor =
            Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)

        // The colour is blended at 0.7 and applied to both system bars, as on the action screen.
        getWindow().setStatusBarColor(ThemeColors.colorBlender.blend(schemeColor, 0.7f))
        getWindow().setNavigationBarColor(ThemeColors.colorBlender.blend(schemeColor, 0.7f))

        val mediaType = intent.getIntExtra("media_type", 0)
        // A missing extra gives 0, and first() throws NoSuchElementException when no MediaType has
        // a matching value.
        val mediaItem: MediaType = enumValues<MediaType>().first { it.value == mediaType }
        // The resource name comes from the enum name: MEDIA_YOUTUBE gives media_youtube_linkto. A
        // missing resource makes getIdentifier return 0, and getString then throws.
        var callToActionHint =
            getResources().getString(
                resources.getIdentifier(
                    "${mediaItem.name.lowercase()}_linkto", "string", packageName)
            )
        // A non-empty label from the manifest replaces the default hint
        if(ManifestController.shared.link!!.label!="")
            callToActionHint = ManifestController.shared.link!!.label
        val mediaTemplateParams = MediaTemplateParams(
            mediaItem,
            callToActionHint,
            "",
            ""
        )


        val fragmentTransaction =
            supportFragmentManager.beginTransaction()

        // This when has no else and covers every MediaType, so a new entry needs a branch here;
        // both video types use the same factory.
        currentFragment =
            when (mediaTemplateParams.mediaType) {
                MediaType.MEDIA_YOUTUBE -> MediaFragment.factory.create(this,
                    mediaTemplateParams, false,
                    this)
                MediaType.MEDIA_VIMEO -> MediaFragment.factory.create(this,
                    mediaTemplateParams, false,
                    this)
                MediaType.VIDEOSLIDESHOW -> {
                    MediaSlideshowFragment.companion.newInstance(
                        this,
                        mediaTemplateParams,
                        false,
                        this)
                }
            }


        // The fragment tag is the media type's enum name, for example VIDEOSLIDESHOW.
        fragmentTransaction.add(
            R.id.media_frameLayout, currentFragment!!,
            mediaTemplateParams!!.mediaType.toString()
        )
        fragmentTransaction.commit()
    }

    /**
     * Fragments call this to leave: it reverses the reveal if one was set up and otherwise
     * finishes.
     */
    override fun clearSelection() {
        if (hasRevealAnimation) {
            mRevealAnimation.startReveal()
        } else {
            finish()
        }
    }

    override fun reloadContent() {
    }

    override fun onItemSelected(view: View, link: String, fragment: Fragment) {
        // Passes the view and its link on to the shared onViewUpdated handler.
        onViewUpdated(view!!, link!!)
    }
}
