/*
 * Shows a vertical list of ten screen categories and plays a multi-step expansion animation on
 * whichever row is tapped. onCreate builds the list, the reveal animator and the theme-derived bar
 * colours. The adapter calls back into onItemSelected, which animates the row and, when the final
 * label slide ends, passes the row, this activity and the position to LabelSlideRunnable. onResume
 * either replays a pending cell animation or posts a scale-up. Back presses and releaseResources
 * start the reveal animation and cancel the adapter's pending callback.
 */
package app.igen.spectrum.choose

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.action.LinkSubmitHelper
import app.alert.sheet.CategoryKind
import app.alert.sheet.CircularRevealAnimator
import app.alert.sheet.ThemeColors
import app.igen.spectrum.R
import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.ActivityChooseBinding
import app.lists.ui.ChooserAdapter
import app.lists.ui.ItemSelectListener
import app.model.ScreenChooser
import app.ui.choose.AnimatorEndListener
import app.ui.choose.CellAnimationRunnable
import app.ui.choose.ChooseButtonClickListener
import app.ui.choose.ChooseResultListener
import app.ui.choose.EmptyRunnable
import app.ui.choose.LabelSlideRunnable
import app.ui.choose.ScaleUpRunnable

class ChooseActivity : AppCompatActivity(), ItemSelectListener {

    lateinit var mRevealAnimation: CircularRevealAnimator
    private var displayMetrics: DisplayMetrics? = null

    lateinit var adapter: ChooserAdapter
    lateinit var screens: ArrayList<ScreenChooser>
    lateinit var binding: ActivityChooseBinding

    @JvmField var themeColor: Int = 0
    private var selectedView: View? = null

    /**
     * Registered as a property initializer so registration happens during construction; the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    @JvmField val resultLauncher = registerForActivityResult(
                                           ActivityResultContracts.StartActivityForResult(),

                                           ChooseResultListener(this)
                                    )
    /**
     * The incoming context is forced non-null and passed through the locale manager, so the
     * activity's resources use the language it applies.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(SpectrumApplication.localeManager
                                       ?.applyLanguage(base!!))
    }
    /**
     * Starts the reveal animation, then removes the adapter's queued runnable so it cannot fire
     * after this point.
     */
    fun releaseResources() {
        mRevealAnimation.startReveal()
        adapter.handler.removeCallbacks(adapter.pendingRunnable)
        // Unsaved row changes are discarded only when the flag is set; otherwise references are cleared
        if (LinkSubmitHelper.getInstance().locationAndLevelFlag.second) {
            ManifestController.shared.discardRowChanges()
        } else ManifestController.shared.clearReferences()
    }

    /**
     * Expands the tapped row in parallel animations of about 400 ms: the label container stretches
     * to the main container's height, the description slides left, the animation container slides
     * right, and the label grows and rises.
     */
    override fun onItemSelected(position: Int, v: View) {

        selectedView = v
        val bounceAnim: ViewPropertyAnimator
        val loc = IntArray(2)
        v.findViewById<View>(R.id.labelContainer)
                .visibility = View.VISIBLE
        v.translationZ = 90f

        v.getLocationOnScreen(loc)

        val mainHeight = findViewById<RelativeLayout>(R.id.chooserMainContainer)
                .measuredHeight
        // Space on the display not taken by the main container; when the container fills the
        // display height this is 0 and a 24 dp offset is used instead (72 px at 480 dpi, where the
        // scale factor is 3.0).
        val newHeight = displayMetrics!!.heightPixels - mainHeight
        val offSet = if (newHeight == 0) {
            val pxlDensity = resources.displayMetrics.densityDpi.toFloat() / 160
            pxlDensity * 24
        } else
            0f

        val elevation = position * (resources.displayMetrics.densityDpi.toFloat() / 160 * 74)
        // Distance from the row's top to the container's top; e.g. row at y 900, display 1920,
        // container 1800 gives 900 - 120 - 0 = 780, and the label container is later moved by
        // -780.
        val translationY = loc[1] - newHeight - offSet
        Log.d("TranslationY", translationY.toString() + ", " + elevation)
        v.findViewById<View>(R.id.labelContainer)
                .alpha = 1f
        val location = IntArray(2)
        v.findViewById<View>(R.id.labelContainer)
                .getLocationOnScreen(location)
        val height =
                v.findViewById<View>(R.id.labelContainer)
                        .getHeight()
        // Scale that makes the label container as tall as the main container, e.g. 1800 / 200 = 9;
        // with pivotY at 0 it grows downward from its top edge.
        val newScale = findViewById<RelativeLayout>(R.id.chooserMainContainer)
                .height.toFloat() / height.toFloat()
        v.findViewById<View>(R.id.labelContainer)
                .pivotY = 0f

        val view1 =
                v.findViewById<View>(R.id.labelContainer)
        val animationSet = AnimatorSet()
        view1.pivotY = 0f
        val objectAnimator = ObjectAnimator.ofFloat(view1,
                                                    View.SCALE_Y,
                                                    newScale
                                                   )
        objectAnimator.duration = 400L
        animationSet.playTogether(objectAnimator)
        animationSet.interpolator = LinearInterpolator()
        animationSet.start()
        val emptyRunnable = EmptyRunnable.instance
        val cellAnim = AnimatorSet()
        cellAnim.playTogether(
                ObjectAnimator.ofFloat(v.findViewById<TextView>(R.id.chooser_cell_desc),
                                       View.TRANSLATION_X,
                                       0f,
                                       -700f
                                      ),
                ObjectAnimator.ofFloat(
                        v.findViewById<RelativeLayout>(R.id.animationContainer),
                        View.TRANSLATION_X,
                        0f,
                        700f
                                      )
                             )
        cellAnim.duration = 400L
        cellAnim.addListener(AnimatorEndListener { })
        cellAnim.start()
        // Read after the container's move has been started, so it holds the label's current
        // on-screen position.
        var labelLoc = IntArray(2)
        v.findViewById<View>(R.id.labelContainer)
                .animate()
                .translationY(-translationY)
                .setDuration(400)
                .setInterpolator(LinearInterpolator())
                .withEndAction(emptyRunnable)
                .start()
        v.findViewById<TextView>(R.id.chooser_cell_label)
                .getLocationOnScreen(labelLoc)
        // Raises the label to 33 dp below the top of the screen: at 480 dpi and a label at y 950,
        // translationY becomes -950 + 99 = -851.
        bounceAnim = v.findViewById<TextView>(app.igen.spectrum.R.id.chooser_cell_label)
                .animate()
                .scaleY(1.5f)
                .scaleX(1.5f)
                .translationY(
                        -labelLoc[1] + resources.displayMetrics.densityDpi.toFloat() / 160 * 33)
                .setDuration(400)
                .setInterpolator(LinearInterpolator())
        bounceAnim.start()
        val labelSlideDelay = 350L
        // The 350 ms slide runs alongside the 400 ms animations, and its end action carries the
        // row, this activity and the position into LabelSlideRunnable.
        v.findViewById<TextView>(app.igen.spectrum.R.id.chooser_cell_label)
                .animate()
                .translationX(-10f)
                .setInterpolator(LinearInterpolator())
                .setDuration(labelSlideDelay)
                .withEndAction(LabelSlideRunnable(v, this, position))
                .start()
    }

    /**
     * Back does not call the default handler, so the activity is not finished here.
     */
    override fun onBackPressed() = releaseResources()

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Destroy", "Activity Destroyed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseBinding.inflate(
                layoutInflater)
        setContentView(binding.root)
        val intent = intent

        val chooserMainContainer =
                findViewById<RelativeLayout>(R.id.chooserMainContainer)
        mRevealAnimation = CircularRevealAnimator(chooserMainContainer,
                                                 intent,
                                                 this
                                                )
        // Kept for onItemSelected, which reads heightPixels through a non-null assertion.
        displayMetrics = resources.displayMetrics
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot
        // recognise.
        themeColor = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        // Both system bars use the theme colour blended with a factor of 0.7.
        window.statusBarColor = ThemeColors.colorBlender.blend(themeColor, 0.7f)
        window.navigationBarColor = ThemeColors.colorBlender.blend(themeColor, 0.7f)
        // The value 1 is LinearLayoutManager.VERTICAL; false means items are not laid out in
        // reverse.
        binding.screenChooserRC.layoutManager = LinearLayoutManager(this, 1, false)
        binding.chooserBackBtn.setOnClickListener(ChooseButtonClickListener(this))

        // List order sets each item's adapter position, which onItemSelected receives.
        screens = ArrayList()
        screens.add(ScreenChooser(getString(R.string.lists), getString(R.string.lists_desc), CategoryKind.LISTS))
        screens.add(ScreenChooser(getString(R.string.feeds), getString(R.string.feeds_desc), CategoryKind.FEEDS))
        screens.add(ScreenChooser(getString(R.string.maps), getString(R.string.maps_desc), CategoryKind.MAPS))
        screens.add(ScreenChooser(getString(R.string.images), getString(R.string.images_desc), CategoryKind.IMAGES))
        screens.add(ScreenChooser(getString(R.string.media), getString(R.string.media_desc), CategoryKind.MEDIA))
        screens.add(ScreenChooser(getString(R.string.actions), getString(R.string.actions_desc), CategoryKind.ACTIONS))
        screens.add(ScreenChooser(getString(R.string.promo), getString(R.string.actions_desc), CategoryKind.PROMO))
        screens.add(ScreenChooser(getString(R.string.services), getString(R.string.services_desc), CategoryKind.SERVICES))
        screens.add(ScreenChooser(getString(R.string.content), getString(R.string.content_desc), CategoryKind.CONTENT))
        screens.add(ScreenChooser(getString(R.string.more), getString(R.string.more_desc), CategoryKind.MORE))
        adapter = ChooserAdapter(screens, this)
        adapter.itemSelectListener = this
        binding.screenChooserRC.adapter = adapter
        (binding.screenChooserRC.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
    }

    override fun onResume() {
        super.onResume()
        // If a selection is pending, clicks are unlocked and the saved row's label container is
        // reset to scale 1 before the cell animation is posted 10 ms later; otherwise a scale-up
        // is posted after 380 ms.
        adapter.enabled = true
        if (adapter.selectionPending) {
            adapter.clickLocked = false
            val v = adapter.pView

            v.findViewById<View>(R.id.labelContainer)
                    .scaleX = 1f
            v.findViewById<View>(R.id.labelContainer)
                    .scaleY = 1f
            Handler().postDelayed(CellAnimationRunnable(v, this), 10L)
        } else Handler().postDelayed(ScaleUpRunnable(this), 380)
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }

}
