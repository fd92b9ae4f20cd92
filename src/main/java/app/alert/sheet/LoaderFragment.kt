/*
 * Shows a full-screen loading overlay: a translucent black layer with a centred spinner image that
 * scales in and then rotates without end. The overlay is added straight to the activity window's
 * decor view rather than returned as the fragment's view. Builder.build creates the fragment and
 * posts its commit to the main thread; dismiss shrinks the spinner and then posts the fragment's
 * removal, and onDestroyView fades the backdrop before scheduling the overlay's removal. The ready
 * flag lets dismiss act only after build queued a commit, and only once.
 */
package app.alert.sheet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.igen.spectrum.R

class LoaderFragment : Fragment(), View.OnClickListener {
    /**
     * True while no show is pending; build clears it when it queues a commit and dismiss sets it
     * back, so a repeated dismiss returns early.
     */
    private var ready = true
    lateinit var mView: View
    lateinit var decorView: ViewGroup
    private lateinit var mBg: View
    /**
     * Null until onCreateView runs; dismiss uses this to tell whether the overlay exists yet.
     */
    private var spinner: ImageView? = null

    /**
     * Scales about the view's centre over 250 ms; fillAfter holds the final scale, so scaling to 0
     * leaves the view invisible.
     */
    fun View.animateScale(from: Float, to: Float, completion: (Boolean) -> Unit) {
        val view = this
        val scale = ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.fillAfter = true
        scale.duration = 250.toLong()
        startAnimation(scale)
        scale.setAnimationListener(AnimationStateListener { state ->
            if (state == 1) {
                // Once fully shown, keep the spinner rotating
                if (to == 1f) {
                    // Linear interpolation with infinite repeats gives a steady spin of one full
                    // turn every 1.5 s.
                    val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotate.interpolator = LinearInterpolator()
                    rotate.duration = 1500.toLong()
                    rotate.repeatCount = Animation.INFINITE
                    mView.postDelayed(StartRotateRunnable(view, rotate), 250.toLong())
                }
                // completion is reached only when the listener reports state 1, so other states
                // never call back.
                completion(true)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hides the soft keyboard of the focused view before the overlay appears.
        val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            activity?.currentFocus?.let { inputManager.hideSoftInputFromWindow(it.windowToken, 0) }
        }

        mView = FrameLayout(requireActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            mBg = View(activity).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                // Alpha 0x88 is 136 of 255, so the black backdrop is about 53% opaque.
                setBackgroundColor(Color.argb(0x88, 0, 0, 0))
                id = 10
            }
            addView(mBg)

            spinner = ImageView(activity).apply {
                var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_color_white)
                setImageDrawable(drawable)
            }
            addView(
                spinner, FrameLayout.LayoutParams(
                    160,
                    160
                ).apply { gravity = Gravity.CENTER }
            )

            spinner?.animateScale(0f, 1f) {}
        }
        // Attaching to the decor view puts the overlay over the whole window, outside the
        // fragment's container.
        decorView = requireActivity().window?.decorView as ViewGroup
        decorView.addView(mView)

        // The whole overlay fades in over 300 ms while the spinner is scaling in.
        mView.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300.toLong() })

        // The overlay is not returned here; the fragment's own view is whatever the base class
        // gives, which for this no-layout constructor is null.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Only the backdrop fades, over 300 ms; fillAfter keeps it transparent until removal.
        mBg.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = 300.toLong()
            fillAfter = true
        })
        // RemoveViewRunnable runs 500 ms later, after the 300 ms fade has finished.
        mView.postDelayed(RemoveViewRunnable(this), 500.toLong())
        super.onDestroyView()
    }

    fun dismiss(completion: (Boolean) -> Unit) {
        if (ready) return
        ready = true

        // Reading spinner once into a local lets the null check smart-cast it.
        val view = spinner
        if (view == null) {
            // The view is not created yet; the removal is queued behind the pending commit.
            Handler(Looper.getMainLooper()).post(RemoveFragmentRunnable(this, completion))
            return
        }
        // Shrinks the spinner to 0 first; removal is posted only once the listener reports state
        // 1.
        view.animateScale(1f, 0f) {
            Handler(Looper.getMainLooper()).post(RemoveFragmentRunnable(this, completion))
        }
    }

    override fun onClick(v: View?) {
    }


    /**
     * Holds the context and fragment manager the fragment is created and committed with.
     */
    class Builder(private val mContext: Context, private val mFragmentManager: FragmentManager) {
        private var alertType: Int = 1
        private var tag: String = "loader"

        fun build(): LoaderFragment {
            val fragment = (Fragment.instantiate(
                mContext,
                LoaderFragment::class.java.name,
                Bundle().apply {
                    // The arguments carry alert type 1 and cancelable false with every build.
                    putInt("alert_type", alertType)
                    putBoolean("cancelable", false)
                }
            ) as LoaderFragment).apply {
                // Commits only when no show is pending and the manager has not saved state;
                // otherwise the fragment is returned uncommitted, ready stays true and a later
                // dismiss does nothing.
                if (ready && !mFragmentManager.isStateSaved) {
                    ready = false
                    // The commit is posted rather than run now, which is why dismiss may still
                    // find spinner null.
                    Handler(Looper.getMainLooper()).post(FragmentCommitRunnable(mFragmentManager, this, this@Builder.tag))
                }
            }
            return fragment
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * JvmStatic lets Java callers call LoaderFragment.builder directly.
         */
        @JvmStatic
        fun builder(context: Context, fragmentManager: FragmentManager): Builder {
            return Builder(context, fragmentManager)
        }
    }
}
