/*
 * Shows one action screen, chosen by the integer "action_type" intent extra, by building the
 * matching fragment in onCreate and adding it to the action_framelayout container. The activity
 * passes itself to that fragment as its TemplateViewCallbacks, so the fragment reports back
 * through clearSelection and onItemSelected. When the launching intent carries both reveal
 * coordinates, back presses and clearSelection go to the CircularRevealAnimator instead of the
 * usual exit. Otherwise back plays scale animations on the current fragment's buttons before the
 * default back action. onCreate must run before the back handler, since it sets mRevealAnimation
 * and currentFragment, which the handler reads.
 */
package app.igen.spectrum.templates.actions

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
import app.ui.compose.ActionTemplateParam
import app.ui.compose.ActionType
import app.ui.compose.ComposeFragment as MessageComposeFragment
import app.ui.compose.DialActionFragment as ActionDialFragment
import app.ui.compose.PaymentFragment
import app.igen.spectrum.SpectrumApplication
import app.dashboard.onViewUpdated
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import app.alert.sheet.CircularRevealAnimator
import app.alert.sheet.ThemeColors
import app.alert.sheet.ViewCapture
import com.google.android.material.button.MaterialButton

class ActionActivity : AppCompatActivity(), TemplateViewCallbacks {

    /**
     * Created in onCreate from the actionMain layout and the launching intent; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mRevealAnimation: CircularRevealAnimator
    /**
     * True only when the intent has both reveal_intent_extra_x and reveal_intent_extra_y; it then
     * sends back presses and clearSelection to the reveal animator.
     */
    private var hasRevealAnimation = false
    /**
     * The single fragment added in onCreate; onBackPressed picks which buttons to animate by this
     * fragment's type.
     */
    var currentFragment: Fragment? = null
    /**
     * Set while the closing scale animations are started, so further back presses don't start them
     * again; cleared in the callback given to the second animation.
     */
    private var closing: Boolean = false
    private var schemeColor: Int = NO_VALUE
    /**
     * Holds findViewById results by view id, so getOrPut looks each id up at most once.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    companion object{
        const val NO_VALUE = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrap the base context with the app's language settings, if a locale manager exists
        super.attachBaseContext(SpectrumApplication.localeManager?.applyLanguage(newBase!!))
    }

    override fun onBackPressed() {
        // With a reveal, the animator takes over and the default back handling is skipped.
        if (hasRevealAnimation) {
            mRevealAnimation.startReveal()
            return
        }
        // A fragment of any type not listed matches no branch, so back does nothing for it.
        when (currentFragment){
            is ActionDialFragment ->
                if(!closing){
                    closing = true
                    // Both buttons scale to 0 over 200 ms; only the second call gets the callback
                    // that performs the default back action and resets closing.
                    ViewCapture.playScaleAnimation(
                        (currentFragment as ActionDialFragment)
                            .requireView().findViewById<ImageView>(R.id.btn_feeds_back)
                        , 0f, 200L)

                        ViewCapture.playScaleAnimation(
                            (currentFragment!!)
                                .requireView().findViewById<MaterialButton>(R.id.btn_dial_Done),
                            0f, 200L){
                            super.onBackPressed()
                            closing = false
                        }
                }
            is PaymentFragment ->
                if(!closing){
                    closing = true
                    // Same sequence for the payment screen's back and done buttons.
                    ViewCapture.playScaleAnimation(
                        (currentFragment as PaymentFragment)
                            .requireView().findViewById<ImageView>(R.id.btn_action_back)
                        , 0f, 200L)
                    ViewCapture.playScaleAnimation(
                        (currentFragment!!)
                            .requireView().findViewById<MaterialButton>(R.id.btn_action_Done),
                        0f, 200L
                    ){
                        super.onBackPressed()
                        closing = false
                    }
                }
            is MessageComposeFragment ->
                if(!closing){
                    closing = true
                    // Here the done button animates first and the back button second, and the back
                    // button's call carries the callback.
                    ViewCapture.playScaleAnimation(
                        (currentFragment as MessageComposeFragment)
                            .requireView().findViewById<MaterialButton>(R.id.btn_action_compose_Done)
                        , 0f, 200L)
                    ViewCapture.playScaleAnimation(
                        (currentFragment!!)
                            .requireView().findViewById<ImageView>(R.id.btn_action_compose_back),
                        0f, 200L)
                    {
                        super.onBackPressed()
                        closing = false
                    }
                }
        }
    }

    /**
     * Called by fragments to leave the screen: it reverses the reveal when one was set up and
     * otherwise finishes directly.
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

    /**
     * Passes the tapped view and its link on to the shared onViewUpdated handler.
     */
    override fun onItemSelected(view: View, link: String, fragment: Fragment) {
        onViewUpdated(view, link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored: they hold this activity, and it builds them anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_action)
        val intent = intent
        // Both coordinates must be present; one alone leaves the reveal off.
        if (intent.hasExtra("reveal_intent_extra_x") &&
            intent.hasExtra("reveal_intent_extra_y")
        ) {
            hasRevealAnimation = true
        }


        val actionView =
            viewCache.getOrPut(R.id.actionMain) { findViewById(R.id.actionMain) } as RelativeLayout
        mRevealAnimation = CircularRevealAnimator(
            actionView, intent,
            this
        )
        // Lets the window draw the system bar colours that are set just below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // parseColor throws IllegalArgumentException for text it cannot parse, so the manifest
        // must supply a valid colour string.
        schemeColor =
            Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)

        // The status bar and the navigation bar get the same colour: the scheme colour blended
        // with factor 0.7.
        getWindow().setStatusBarColor(ThemeColors.colorBlender.blend(schemeColor, 0.7f))
        getWindow().setNavigationBarColor(ThemeColors.colorBlender.blend(schemeColor, 0.7f))

        // Keeps the keyboard hidden when the screen opens, the compose screens included.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)



        // A missing extra yields 0.
        val actionType = intent.getIntExtra("action_type", 0)
        var actionTemplateParam: ActionTemplateParam? = null
        // first() throws NoSuchElementException when no ActionType's code equals the value, so an
        // unknown code stops onCreate.
        val item: ActionType = enumValues<ActionType>().first { it.code == actionType }
        val itemName: String = item.name
        // The title starts as the enum name; each handled branch below replaces it with a string
        // resource.
        actionTemplateParam = ActionTemplateParam(item, itemName, "")

        val fragmentTransaction =
            supportFragmentManager.beginTransaction()

        // Each handled type builds its fragment with this activity as both context and callbacks;
        // any other type finishes and returns before the transaction is used.
        when (actionTemplateParam.type) {
            ActionType.ACTION_EMAIL -> {
                actionTemplateParam!!.title = this.getString(R.string.email)
                currentFragment =
                    MessageComposeFragment.create(
                        this@ActionActivity,
                        actionTemplateParam,
                        false,
                        this
                    )
            }

            ActionType.ACTION_WHATSAPP -> {
                actionTemplateParam!!.title = this.getString(R.string.whatsapp)
                currentFragment =
                    MessageComposeFragment.create(
                        this,
                        actionTemplateParam,
                        false,
                        this
                    )
            }
            ActionType.ACTION_SMS -> {
                actionTemplateParam!!.title = this.getString(R.string.sms_title)
                currentFragment =
                    MessageComposeFragment.create(
                        this,
                        actionTemplateParam,
                        false,
                        this
                    )
            }
            ActionType.ACTION_DIAL -> {
                actionTemplateParam!!.title = this.getString(R.string.dial)
                currentFragment =
                    ActionDialFragment.newInstance(
                        this,
                        actionTemplateParam,
                        false,
                        this
                    )
            }
            ActionType.ACTION_PAYMENT,
            ActionType.ACTION_DONATION ->{
                // The string resource is looked up by name: ACTION_PAYMENT gives
                // action_payment_title and ACTION_DONATION gives action_donation_title. If no such
                // resource exists, getIdentifier returns 0 and getString then throws
                // Resources.NotFoundException.
                actionTemplateParam!!.title = this.getString(
                    resources.getIdentifier(
                        "${actionTemplateParam!!.type!!.name.lowercase()}_title",
                        "string", packageName))
                currentFragment =
                    PaymentFragment.COMPANION.newInstance(
                        this,
                        actionTemplateParam,
                        false,
                        this
                    )
            }
            else -> { finish(); return }
        }

        // The type's enum name, for example ACTION_SMS, becomes the fragment tag.
        fragmentTransaction.add(
            R.id.action_framelayout, currentFragment!!,
            actionTemplateParam!!.type.toString()
        )
        fragmentTransaction.commit()
    }
}
