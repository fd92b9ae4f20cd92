/*
 * Hosts the dashboard grid of the user's apps and passes its events to small listener and runnable
 * classes that each keep a reference back to it. onCreateView inflates the layout, measures menu
 * offsets, wires the menu and plus buttons, syncs when shouldSync is true and posts grid setup to
 * DashboardSetupRunnable 100 ms later. Hiding, selecting, syncing and swiping all go through the
 * shared AppList, and the adapter is then refilled from AppList.sharedData.getApps(). Those
 * helpers read and change fields here directly, for example menuOpen in MenuClickListener and
 * adapter in WidthUpdateListener.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alert.sheet.RecyclerCallbacks
import app.alert.sheet.ViewCapture
import com.github.clans.fab.FloatingActionMenu
import app.igen.spectrum.R
import app.igen.spectrum.adapters.CustomGridLayoutManager
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.Badges
import app.igen.spectrum.data.BadgesController
import app.igen.spectrum.data.Manifest
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.data.SubscriptionControllerDelegate
import app.lists.ui.AppViewHolder
import app.lists.ui.AppsAdapter
import app.lists.ui.SwipeToDeleteCallback
import app.igen.spectrum.maker.MakerActivity
import app.igen.spectrum.maker.actions.LayoutType
import com.google.android.material.snackbar.Snackbar

class DashboardFragment(
    mContext: Context,
    var shouldSync: Boolean? = false,
    flag: Boolean,
    onSLide: FragmentMarker
) : Fragment(), CellActionListener, SwipeRefreshLayout.OnRefreshListener, SubscriptionControllerDelegate,
    RecyclerCallbacks {
    /**
     * Holds the constructor's context, not the fragment's attached one. startCircularReveal and
     * MenuClickListener cast it to Activity, and MenuClickListener also casts it to
     * DashboardContainerActivity, so it must be that activity.
     */
    @JvmField var context: Context = mContext
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: AppsAdapter? = null
    /**
     * Flipped by MenuClickListener just before it asks DashboardContainerActivity to refresh its
     * menu.
     */
    var menuOpen: Boolean = false
    /**
     * Set true in onAppSwiped when index 0 is swiped; while it is true, onCellLongClick ignores
     * long presses.
     */
    @JvmField var isAnimating: Boolean = false
    @JvmField var menuDistance = 0f
    @JvmField var floatingMenu: FloatingActionMenu? = null
    @JvmField var layoutManager: CustomGridLayoutManager? = null
    /**
     * Position of the last long-pressed cell, stored before AppList selects that app.
     */
    @JvmField var currentPosition = 0
    @JvmField var listAdapter: SwipeToDeleteCallback? = null
    @JvmField var isFirstRun = true
    @JvmField var isEnabled = true
    @JvmField var listPoints = ArrayList<Float>()
    @JvmField var rowViews = ArrayList<ArrayList<View>>()
    @JvmField var pendingViews = ArrayList<View>()
    @JvmField var animationDelay = 100
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var languageIndices = mapOf("a" to 1, "b" to 2, "c" to 3)

    @JvmField val headerClickListener = MenuItemClickListener(this)

    /**
     * Three-way switch on shouldSync: null hides the progress bar and stops; true shows it, starts
     * an AppList sync and checks the progress badge; false leaves the bar as the layout has it.
     */
    fun syncApps(view: View) {
        val sync = shouldSync
        if (sync == null) {
            view.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            return
        }
        if (sync) {
            view.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            // WidthUpdateListener calls the inner callback first, and on success it hides the bar
            // again and reloads the grid.
            AppList.sharedData.synchronise(context, WidthUpdateListener(IgnoreBooleanCallback.INSTANCE as (Boolean) -> Unit, view, this))
            BadgesController.checkBadgeAlert(requireActivity(), Badges.PROGRESS)
        }
    }

    /**
     * Passes the reveal origin to the new activity as extras and starts it through the context
     * Activity with request code 1, so the result goes to that activity and not to this fragment.
     * For a 100 px wide view at window position (40, 300), X is 40 + 50 = 90 and Y is 300.
     */
    fun startCircularReveal(sourceView: View, intent: Intent) {
        val viewLocation = IntArray(2)
        sourceView.getLocationInWindow(viewLocation)
        // Reveal starts at the horizontal centre of the view's top edge
        val centerX = viewLocation[0] + sourceView.width / 2
        val centerY = viewLocation[1]

        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", centerX)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", centerY)

        val activity = context as Activity
        ActivityCompat.startActivityForResult(activity, intent, 1, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        val aViewCapture = ViewCapture
        listPoints = arrayListOf(
            -aViewCapture.dpToPx(context, 130),
            -aViewCapture.dpToPx(context, 50),
            aViewCapture.dpToPx(context, 50),
            aViewCapture.dpToPx(context, 130)
        )
        menuDistance = aViewCapture.dpToPx(context, 233)

        view.findViewById<ImageView>(R.id.btnMenu).setOnClickListener(MenuClickListener(this, view))
        // The plus button creates a new app (its default name; the maker's title and InfoActivity rename it) and opens its maker.
        view.findViewById<View>(R.id.btnFloatingPlus).setOnClickListener { plus -> AppList.sharedData.registerApp(context) { if (it) startCircularReveal(plus, Intent(context, MakerActivity::class.java)) } }

        // Setting a listener makes the header clickable, so taps on it are consumed there and
        // don't reach views behind it.
        view.findViewById<RelativeLayout>(R.id.dashboard_header_container).setOnClickListener(NoOpClickListener.INSTANCE)

        syncApps(view)

        // Grid setup runs 100 ms later on the main looper and gets the inflated view, after the
        // sync above has started.
        handler.postDelayed(DashboardSetupRunnable(this, view), 100)

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onRefresh() {
        // Pull to refresh syncs again; AppsLoadedHandler stops the spinner and WidthUpdateListener
        // reloads the grid from the synced list.
        AppList.sharedData.synchronise(context, WidthUpdateListener(AppsLoadedHandler(this) as (Boolean) -> Unit, requireView(), this))
    }

    /**
     * A tap hides the app instead of opening it. The view is made invisible, AppList hides the app
     * at that position, the grid is refilled and an UNDO snackbar is shown before the list is
     * saved. MenuClickListener deletes hidden apps for good on the next menu press.
     */
    override fun onCellClick(position: Int, view: View) {
        view.visibility = View.INVISIBLE
        view.clearAnimation()
        AppList.sharedData.hideApp(position)
        adapter?.setApps(AppList.sharedData.getApps())
        val snack = Snackbar.make(requireView(), " Press button to undo app", Snackbar.LENGTH_LONG)
        snack.setAction("UNDO", UndoHideAppClickListener(this))
        snack.show()
        if (isFirstRun) {
            isFirstRun = false
        }
        AppList.sharedData.save()
    }

    /**
     * Tints the drawable for the given resource id with the manifest's hex_color_schema;
     * Color.parseColor throws IllegalArgumentException for a string it can't parse.
     */
    fun tintDrawable(drawable: Int) {
        val manifest = ManifestController.shared.manifest
        val schemaColor = Color.parseColor(manifest?.hex_color_schema)
        val themeDrawable = AppCompatResources.getDrawable(context, drawable)!!
        DrawableCompat.setTint(themeDrawable, schemaColor)
    }

    /**
     * While a swipe animation runs, this returns at once. Otherwise it stores the position and has
     * AppList select the app, with FabMenuSetup as the completion callback.
     */
    override fun onCellLongClick(position: Int, view: View, progressBar: ImageView?) {
        if (this.isAnimating) {
            return
        }
        currentPosition = position
        AppList.sharedData.selectApp(context, position, FabMenuSetup(this, position, progressBar) as (Boolean) -> Unit)
    }

    override fun onAppLongClicked(menuType: LayoutType, position: Int, mainView: View, progressBar: ImageView?, textView: TextView?) {
        Log.d("DashboardFragment", "onLongClicked")
    }

    override fun onCancel() {
    }

    override fun onPurchase(success: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Reset the manifest to its default values
        ManifestController.shared.manifest = Manifest()
        // Refills the grid from AppList every time the fragment resumes, so changes made while it
        // was paused show up.
        adapter?.setApps(AppList.sharedData.getApps())
        // The entrance animation is posted at 120 ms, after the 100 ms setup posted from
        // onCreateView when the view is first created.
        handler.postDelayed(DashboardEntranceAnimator(this), 120)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Only AppViewHolder rows are animated. ViewFadeTimer runs for every such row, and for index 0
     * the same rotation also starts after 100 ms with isAnimating set, which blocks long presses.
     */
    override fun onAppSwiped(swipedIndex: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AppViewHolder) {
            val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotation)
            if (swipedIndex == 0) {
                isAnimating = true
                handler.postDelayed(AnimationStartRunnable(viewHolder, rotateAnim), 100)
            }
            ViewFadeTimer(viewHolder, rotateAnim, this).start()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
