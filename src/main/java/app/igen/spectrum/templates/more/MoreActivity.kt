/*
 * Shows one fragment picked by the integer "more_type" extra: a barcode/QR fragment or a counter
 * fragment. onCreate tints the system bars from the manifest color, finds the matching MoreType,
 * commits the fragment into more_framelayout and keeps it in contentFragment. onBackPressed and
 * clearSelection share one exit rule: if both reveal coordinates were passed,
 * CircularRevealAnimator handles the exit. Otherwise back animates the fragment's buttons away
 * first and clearSelection finishes the activity. onItemSelected passes view updates on to
 * onViewUpdated.
 */
package app.igen.spectrum.templates.more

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
import app.igen.spectrum.more.BarCodeFragment as BarAndQRFragment
import app.igen.spectrum.more.CounterMoreFragment
import app.igen.spectrum.more.MoreData
import app.igen.spectrum.more.MoreType
import app.igen.spectrum.SpectrumApplication
import app.dashboard.onViewUpdated
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import app.alert.sheet.CircularRevealAnimator
import app.alert.sheet.ThemeColors
import app.alert.sheet.ViewCapture
import com.google.android.material.button.MaterialButton
import java.util.NoSuchElementException

@Suppress("DEPRECATION")
class MoreActivity: AppCompatActivity(), TemplateViewCallbacks {


    /**
     * True only when the intent has both reveal_intent_extra_x and reveal_intent_extra_y; it is
     * set once in onCreate and read on every exit.
     */
    private var hasRevealExtras: Boolean = false
    lateinit var mRevealAnimation: CircularRevealAnimator
    /**
     * Set in onCreate; onBackPressed reads its buttons through requireView, so the fragment's view
     * must exist by then.
     */
    private var contentFragment : Fragment? = null
    /**
     * Stays true while the exit animation runs, so a second press within the 200 ms starts
     * nothing; the animation's end callback clears it.
     */
    private var backInProgress : Boolean = false
    private var colorSchema = 0

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            SpectrumApplication.localeManager?.applyLanguage(newBase!!))
    }

    override fun onBackPressed() {

        // With reveal extras the press goes to the reveal animator, and super is not called here.
        if (hasRevealExtras) {
            mRevealAnimation.startReveal()
        }
        else {
            if (!backInProgress) {
                backInProgress = true
                // Animate the fragment's buttons out, then go back once the animation ends
                // A countdown has no done/back buttons to animate: it goes back at once.
                val barCodeFragment = contentFragment as? BarAndQRFragment ?: return super.onBackPressed()
                ViewCapture.instance.startScaleAnimation(
                    barCodeFragment.requireView().findViewById<MaterialButton>(
                        R.id.btn_action_Done),
                    0f,
                    200,
                )
                // Both buttons shrink to scale 0 over 200 ms, but only this second animation's end
                // callback goes back.
                ViewCapture.instance.playScaleAnimation(
                    barCodeFragment.requireView().findViewById<ImageView>(
                        R.id.btn_more_back), 0f, 200
                ){
                    super.onBackPressed()
                    backInProgress = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragment is restored: it holds this activity, and it is built anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_more)

        hasRevealExtras = intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra(
            "reveal_intent_extra_y")

        mRevealAnimation = CircularRevealAnimator(findViewById<RelativeLayout>(R.id.moreMain),
            intent, this)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Both system bars get the manifest's hex color blended with factor 0.7.
        colorSchema = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        window.statusBarColor =
            ThemeColors.blender.blend(colorSchema, 0.7f)
        window.navigationBarColor =
            ThemeColors.blender.blend(colorSchema, 0.7f)

        // A missing extra gives 0, which works only if some MoreType has value 0; otherwise the
        // search fails and onCreate throws.
        val type = intent.getIntExtra("more_type", 0)
        var moreData : MoreData? = null
        val moreTypeClass = MoreType.values()
        var found = false
        for (it in moreTypeClass) {
            if (it.value == type) {
                moreData = MoreData(
                    it,
                    it.name, "", "")
                found = true
                break
            }
        }

        if (!found)
            throw NoSuchElementException("Array contains no element matching the predicate.")

        supportFragmentManager.beginTransaction().apply {

            // This when has no else, so Kotlin needs a branch for every MoreType, and a new entry
            // must get a fragment here.
            contentFragment = when (moreData!!.moreType) {
                MoreType.QRCODE, MoreType.BARCODE -> {
                    BarAndQRFragment.factory.create(
                        this@MoreActivity, moreData, false, this@MoreActivity
                    )
                }
                MoreType.COUNTER    -> {
                    CounterMoreFragment.factory.create(
                        this@MoreActivity, moreData, false, this@MoreActivity
                    )
                }
            }

            // The tag is the type name, e.g. "COUNTER"; commit is asynchronous, so the fragment's
            // view appears later.
            replace(R.id.more_framelayout, contentFragment!!,
                moreData.moreType.toString())

            commit()
        }
    }

    override fun reloadContent() {}

    /**
     * A null view or moreType throws from the !! checks before onViewUpdated runs.
     */
    override fun onItemSelected(view: View?, moreType: String?, contentFragment: Fragment?) {
        onViewUpdated(view!!, moreType!!)
    }

    override fun clearSelection() {
        // If we have been called from a reveal intent, animate the closing
        if (hasRevealExtras) {
            mRevealAnimation.startReveal()
        }
        // otherwise just finish the activity
        else {
            finish()
        }
    }
}
