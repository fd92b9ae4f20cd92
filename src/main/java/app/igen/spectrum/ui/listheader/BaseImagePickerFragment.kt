/*
 * Provides an abstract fragment base that inflates a subclass-supplied view binding, shows an
 * action sheet of image choices, and opens the crop screen with a 2:1 rectangle. The first two
 * sheet buttons check camera and storage permissions through EasyPermissions. If either permission
 * is missing they request both and stop; otherwise they call startCrop. The third button hands
 * control to the caller's removeImage callback. Successful results for the two emoji request codes
 * are queued as runnables, built with this fragment, on an executor from ExecutorHolder.
 */
package app.igen.spectrum.ui.listheader

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.action.TemplateViewCallbacks
import app.alert.sheet.AlertFragment
import app.alert.sheet.ExecutorHolder
import app.emojipicker.EmojiFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseImagePickerFragment<VB : ViewBinding> : Fragment(), EmojiFragment.EmojiHost {
    /**
     * Holds the binding created in onCreateView and stays null until then.
     */
    var _binding: VB? = null
    /**
     * Non-null view of _binding that throws NullPointerException if read before onCreateView has
     * run.
     */
    val binding get() = _binding!!
    @JvmField
    var isLoading = false
    var templateCallbacks: TemplateViewCallbacks? = null
    val header2Name = "header2.png"

    @JvmField
    var cropTitle = ""
    /**
     * Both permissions must already be granted before either of the first two sheet buttons opens
     * the crop screen; the array is spread into each EasyPermissions call.
     */
    var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not passed on, so createBinding must inflate its layout
        // by itself.
        _binding = createBinding()

        return binding.root
    }

    /**
     * Called on every onCreateView; the root of the returned binding becomes this fragment's view.
     */
    abstract fun createBinding(): VB

    /**
     * btns gives the sheet's button titles in order; position 0 or 1 starts the crop flow,
     * position 2 calls removeImage(true), and a tap on the bottom button calls dismiss(true).
     */
    fun showImageActionSheet(
        btns: List<String>,
        dismiss: (Boolean) -> Unit,
        removeImage: (Boolean) -> Unit,
    ) {

        val mContext = activity
        val fragmentManager = activity?.supportFragmentManager
        var mBuilder: AlertFragment
        val buttonTitles = btns.toTypedArray()
        val myCallback: AlertFragment.AlertListener = object : AlertFragment.AlertListener {
            override fun onDismiss(fragment: AlertFragment, isConfirmed: Boolean) {}
            override fun onBottomClick(fragment: AlertFragment) {
                dismiss(true)
            }

            override fun onOtherButtonClick(fragment: AlertFragment, position: Int) {

                // Positions 0 and 1 run the same permission check and crop start; any position
                // other than 0, 1 or 2 does nothing.
                when (position) {
                    0 -> {
                        if (!EasyPermissions.hasPermissions(
                                requireContext(),
                                *permissions
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                requireActivity(),
                                "Camera and Storage Permission.",
                                REQUEST_PERMISSION,
                                *permissions
                            )
                            // Returns without cropping, so this tap has no further effect until
                            // the permissions are granted.
                            return
                        }

                        // The arguments 2 and 1 fix the crop frame at twice as wide as it is tall.
                        startCrop(CropImageView.CropShape.RECTANGLE, 2, 1)
                    }
                    1 -> {

                        if (!EasyPermissions.hasPermissions(
                                requireContext(),
                                *permissions
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                requireActivity(),
                                "Camera and Storage Permission.",
                                REQUEST_PERMISSION,
                                *permissions
                            )
                            return
                        }

                        startCrop(CropImageView.CropShape.RECTANGLE, 2, 1)
                    }
                    2 -> {

                        removeImage(true)
                    }
                }
            }
        }

        // Arguments the AlertFragment is instantiated with: an action sheet with no title or
        // description, image 0, no animation, an empty cancel title, the given buttons, and
        // dismissal on outside touch.
        val bundle = Bundle()
        bundle.putSerializable("alert_type", AlertFragment.AlertType.ACTION_SHEET)
        bundle.putInt("alert_image", 0)
        bundle.putString("alert_title", null)
        bundle.putBoolean("alert_with_animation", false)
        bundle.putString("alert_description", null)
        bundle.putString("cancel_button_title", "")
        bundle.putStringArray("other_button_titles", buttonTitles)
        bundle.putBoolean("cancelable_ontouchoutside", true)

        // mContext!! throws if the fragment is not attached to an activity.
        mBuilder = Fragment.instantiate(mContext!!, AlertFragment::class.java.name, bundle) as AlertFragment
        mBuilder.listener = myCallback
        // isDismissed is cleared before the commit so repeated calls cannot add a second sheet.
        if (mBuilder.isDismissed && !fragmentManager!!.isDestroyed) {
            mBuilder.isDismissed = false
            val transaction = fragmentManager.beginTransaction()
            transaction.add(mBuilder, "actionSheet")
            // commit on the next pass of the main loop
            Handler().post { transaction.commitAllowingStateLoss() }
        }
    }

    fun startCrop(shape: CropImageView.CropShape, t: Int, u: Int) {
        // Does nothing when the fragment has no context.
        context?.let {
            val intent = CropImage.activity()
                .setActivityTitle("Select Image")
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(shape)
                .setAspectRatio(t, u)
                .setCropMenuCropButtonTitle("Done")
                .getIntent(it)
            // The cropped result comes back through onActivityResult under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Returns the ORIENTATION column of the most recently added external image, or 0 when the
     * store has none; a null cursor makes the !! throw.
     */
    fun getLastImageOrientation(cont: Context): Int {
        var orientation = 0
        //do a query on the MediaStore for Images
        val cursor: Cursor = cont.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATE_ADDED),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " desc"
        )!!

        // The DATE_ADDED desc sort puts the newest image first, and column 0 is ORIENTATION
        // because of the projection order.
        if (cursor.count != 0 && cursor.moveToNext()) {
            orientation = cursor.getInt(0)
        }
        cursor.close()
        return orientation
    }


    /**
     * Each branch needs RESULT_OK, and the two request codes differ, so at most one task is queued
     * per result; nothing runs if the holder instance or its executor is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var returnValue = ArrayList<String>()
        if (resultCode == RESULT_OK && requestCode == Emoji_Result)
        {
            val executorService = ExecutorHolder().getInstance()
            executorService?.executor?.execute(ImageLoadLauncher(this))


        }
        if (resultCode == RESULT_OK && requestCode == Emoji_Send_Result)

        {
            val executorService = ExecutorHolder().getInstance()
            executorService?.executor?.execute(FragmentUiRunnable(this))

        }
    }

    /**
     * REQUEST_PERMISSION tags the permission request, and Emoji_Result and Emoji_Send_Result are
     * the request codes onActivityResult dispatches on.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        private const val REQUEST_PERMISSION = 1
        private const val Emoji_Result = 1002
        private const val Emoji_Send_Result = 1001
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {


        super.onDetach()
        // Clears the callbacks reference so the detached fragment no longer holds it.
        templateCallbacks = null
    }
}
