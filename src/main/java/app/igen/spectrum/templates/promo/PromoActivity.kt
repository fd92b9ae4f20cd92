/*
 * Shows a single PromoFragment chosen by the integer "promo_type" extra, matched against PromoType
 * codes. onCreate tints the system bars from the manifest color, builds PromoData from the
 * matching type and commits the fragment into promo_framelayout. contentFragment keeps that
 * fragment so back presses can find its buttons. Exits follow one rule: with both reveal extras
 * the CircularRevealAnimator runs; otherwise back shrinks the back and done buttons before
 * navigating, and clearSelection finishes.
 */
package app.igen.spectrum.templates.promo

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
import app.promo.PromoData
import app.promo.PromoFragment
import app.promo.PromoType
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

class PromoActivity: AppCompatActivity(), TemplateViewCallbacks {

    /**
     * Needs both the x and y reveal extras; one alone makes the activity use the plain exit path.
     */
    private var hasRevealExtras: Boolean = false
    lateinit var mRevealAnimation: CircularRevealAnimator
    private var contentFragment : Fragment? = null
    /**
     * Guards the exit animation so presses during its 200 ms are ignored; the end callback resets
     * it.
     */
    private var backInProgress : Boolean = false
    private var colorSchema = 0

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            SpectrumApplication.localeManager?.applyLanguage(newBase!!))
    }

    override fun onBackPressed() {
        if (hasRevealExtras) {
            mRevealAnimation.startReveal()
        }
        else {
            if (!backInProgress) {
                backInProgress = true
                // Animate the fragment's buttons out, then go back once the animation ends
                val promoFragment = contentFragment as PromoFragment
                ViewCapture.instance.startScaleAnimation(
                    promoFragment.requireView().findViewById<ImageView>(
                    R.id.btn_promo_back), 0f, 200)
                // The back icon shrinks first and the done button second; only the done button's
                // end callback calls super and resets the guard.
                ViewCapture.instance.playScaleAnimation(
                    promoFragment.requireView().findViewById<MaterialButton>(
                    R.id.btn_action_Done_promo),
                    0f, 200
                ){
                    super.onBackPressed()
                    backInProgress = false
                }

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_promo)

        hasRevealExtras = intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra(
            "reveal_intent_extra_y")
        mRevealAnimation = CircularRevealAnimator(findViewById<RelativeLayout>(R.id.promoMain),
            intent, this)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        colorSchema = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        window.statusBarColor =
            ThemeColors.blender.blend(colorSchema, 0.7f)
        window.navigationBarColor =
            ThemeColors.blender.blend(colorSchema, 0.7f)

        // With no extra the code is 0, so a PromoType with code 0 must exist or the check below
        // throws NoSuchElementException.
        val type = intent.getIntExtra("promo_type", 0)
        var promoData : PromoData? = null
        val promoTypeClass = PromoType.values()
        var found = false
        for(it in promoTypeClass) {
            if(it.code == type) {
                promoData = PromoData(
                    it,
                    it.name, "", "")
                found = true
                break
            }
        }
        if (!found)
            throw NoSuchElementException("Array contains no element matching the predicate.")

        supportFragmentManager.beginTransaction().apply {
            // promoData is non-null here because the throw above stops onCreate whenever no type
            // matched.
            contentFragment =
                PromoFragment.FACTORY.create(this@PromoActivity, promoData!!, false,
                this@PromoActivity)
            // The PromoType name becomes the fragment tag.
            replace(R.id.promo_framelayout, contentFragment!!,
                promoData.promoType.toString())
            commit()
        }
    }


    override fun reloadContent() {
    }

    override fun onItemSelected(view: View?, promoType: String?, contentFragment: Fragment?) {
        // The !! checks make null arguments throw before onViewUpdated is called.
        onViewUpdated(view!!, promoType!!)
    }

    /**
     * With reveal extras the animator handles closing; otherwise the activity just finishes.
     */
    override fun clearSelection() {
        if (hasRevealExtras)
            mRevealAnimation.startReveal()
        else
            finish()
    }
}
