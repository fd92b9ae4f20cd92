/*
 * Shows a template slot's pictures in one of three layouts (a grid, a single image or a zoomable
 * image), chosen from slot?.type in onCreateView, and lets the user add or replace them from the
 * device gallery or the camera. A tap opens an action sheet, and its choice passes through a
 * permission check to openGallery or openCamera. onActivityResult decodes the returned pictures
 * and hands them, or the camera result, to runnables on the shared executor. The pending flags
 * carry the user's choice across the permission round trip. create() must fill the fields before
 * onCreateView, and binding works only after onCreateView.
 */
package app.gallery.images

import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.FishBunCreator
import com.sangcomz.fishbun.Fishton
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import app.action.TemplateViewCallbacks
import app.alert.sheet.AlertFragment
import app.alert.sheet.ExecutorHolder
import app.alert.sheet.resizeImage
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.FragmentImagesBinding
import app.lists.ui.GalleryAdapter

import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Extends ImageTemplateFragment, which supplies slot, mImageList, resourceNames, thumbnailWidth
 * and the image-loading helpers used here; EasyPermissions reports permission results through
 * PermissionCallbacks.
 */
class GalleryFragment(): ImageTemplateFragment(), EasyPermissions.PermissionCallbacks {

    var _binding: FragmentImagesBinding? = null
    /**
     * Throws until onCreateView has assigned _binding, so no view code may run before then.
     */
    val binding: FragmentImagesBinding get() = _binding!!
    /**
     * The camera and the gallery both ask for these two permissions as one group.
     */
    @JvmField var requiredPermissions =
        arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    lateinit var mGalleryAdapter: GalleryAdapter
    /**
     * The pending flags record which action to resume once permission is granted. openCamera
     * clears capturePending and openGallery clears pickerPending, whether or not they launch
     * anything.
     */
    @JvmField var capturePending = false
    @JvmField var pickPending = false
    /**
     * Goes false when the image is removed from the action sheet and true again when new pictures
     * arrive; the Done button is dimmed to 0.6 alpha while it is false.
     */
    @JvmField var canDone = true
    /**
     * The most images the grid may hold; the multi-picker's count is derived from it.
     */
    var imageLimit = 21
    /**
     * Filled by createImageFile with a "file:" prefix before the camera launches.
     */
    @JvmField var currentPhotoPath = ""
    var isReadOnly = false
    @JvmField var context: Context? = null
    lateinit var fragmentCreationListener: TemplateViewCallbacks
    var pickerPending = false
    /**
     * Stays 0 (fully transparent) in read-only mode; otherwise it is parsed from the manifest's
     * hex colour and tints the progress bar, add button, title background and Done text.
     */
    var accentColor = 0

    companion object {
        /**
         * Exposes the companion object itself to Java callers.
         */
        @JvmField val factory = this
        /**
         * Builds the fragment and fills its fields before the framework creates its view;
         * onCreateView reads slot and isReadOnly, so those must be set first.
         */
        fun create(
            context: Context, items: GalleryTemplateParam, isReadOnly: Boolean,
            fragmentCreationListener: TemplateViewCallbacks)
        : GalleryFragment {
            val galleryFragment = GalleryFragment()
            galleryFragment.context = context
            galleryFragment.slot = items
            galleryFragment.isReadOnly = isReadOnly
            galleryFragment.fragmentCreationListener = fragmentCreationListener
            return galleryFragment
        }
    }

    /**
     * Starts the FishBun multi-picker when pickPending is set, and otherwise the system
     * single-image picker with request 1002. Any exception is only logged.
     */
    fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            intent.type = "image/*"
            if (pickPending){
                // mGalleryAdapter is only assigned in GALLERY mode. In other modes this line
                // throws, and the catch below logs it. With imageLimit 21 and 18 items, 3 remain.
                // At or above the limit, 1 is used. A gallery already holding imageLimit images
                // opens no picker.
                val remainingImages = imageLimit - mGalleryAdapter.itemCount
                // Multi-image picker, limited to the slots still free in the gallery
                val picker = FishBun(null, this)
                val pickerImageAdapter = GlideAdapter()
                val pickerSettings = Fishton
                // Resets the shared Fishton settings, so values from an earlier picker session do
                // not carry over before the adapter and count are set.
                pickerSettings.refresh()
                pickerSettings.imageAdapter = pickerImageAdapter
                val pickerCreator = FishBunCreator(picker)
                pickerCreator.fishton.maxCount =
                    if (remainingImages > 0)
                        remainingImages
                    else
                        1
                // A full gallery opens nothing, even though maxCount was set to 1 above.
                if (mImageList.size < imageLimit) pickerCreator.startAlbum()
            } else
                startActivityForResult(intent, 1002)
    } catch
        (e: Exception) {
            Log.i("Error", e.toString())
        }
        // Cleared even when the launch failed, so a later permission grant will not reopen the
        // gallery by itself.
        pickerPending = false
    }

    /**
     * Reads the MediaStore orientation (in degrees) for imageUri and returns a rotated copy, or
     * the input bitmap if there is no cursor, no row, or a 0 value. For example, a 4000x3000
     * bitmap with orientation 90 comes back as 3000x4000.
     */
    @SuppressLint("Recycle")
    fun fixOrientation(context: Context, bitmap: Bitmap, imageUri: Uri): Bitmap {
        val cursor = context.contentResolver.query(
            imageUri,
            arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
            null, null, null
        ) ?: return bitmap

        var orientation = 0
        // The orientation comes from the row of imageUri itself.
        if (cursor.count != 0 && cursor.moveToNext()) {
            orientation = cursor.getInt(0)
        }
        cursor.close()

        if (orientation != 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )
            // The source bitmap is recycled once rotated, so callers must use only the returned
            // bitmap afterwards.
            bitmap.recycle()
            return rotatedBitmap
        }
        return bitmap
    }

    /**
     * Shows an action sheet built from optionArr plus a "Cancel" button. The listener maps button
     * positions to actions, so the list order must stay gallery, camera, then the optional third
     * entry.
     */
    fun openBottomsheet(optionArr: List<String>) {
        val ft = activity?.supportFragmentManager
        val listener: AlertFragment.AlertListener = object :
            AlertFragment.AlertListener {

            override fun onOtherButtonClick(alertDialog: AlertFragment?, buttonIndex: Int) {
                // For 0 and 1, the pending flag is set before the permission request, so that
                // onRequestPermissionsResult knows which action to resume after a grant.
                when (buttonIndex) {
                    0 -> {
                        pickerPending = true
                        if (EasyPermissions.hasPermissions(context!!, *requiredPermissions)) {
                            openGallery()
                        } else {
                            EasyPermissions.requestPermissions(this@GalleryFragment,
                                "Camera and Storage Permission.",
                                1, *requiredPermissions)
                        }
                    }
                    1 -> {
                        capturePending = true
                        if (EasyPermissions.hasPermissions(context!!, *requiredPermissions)) {
                            openCamera()
                        } else {
                            EasyPermissions.requestPermissions(this@GalleryFragment,
                                "Camera and Storage Permission.",
                                1, *requiredPermissions)
                        }

                    }
                    // Handled only when optionArr has a third entry. It hides the shown image,
                    // dims Done and brings back the add button, so the user must pick again before
                    // saving.
                    2 -> {
                        when(slot?.type)
                        {
                            ViewMode.ZOOMABLE -> {
                                binding.galleryZoomableImage.visibility = View.INVISIBLE
                            }
                            ViewMode.SINGLE -> {
                                binding.gallerySingleImage.visibility = View.INVISIBLE
                            }
                            else -> {}
                        }

                        binding.btnActionComposeDone.alpha = 0.6F
                        canDone = false
                        binding.imagesAddBtn.visibility = View.VISIBLE
                    }
                }
            }

            override fun onDismiss(alertDialog: AlertFragment?, dismissByCancel: Boolean) {
            }

            override fun onBottomClick(alertDialog: AlertFragment?) {
            }

        }

        val alertDialogFragment = AlertFragment.newInstance(
            activity,
            AlertFragment.AlertType.ACTION_SHEET,
            listener,
            "Cancel",
            optionArr.toTypedArray()
        )
        alertDialogFragment.show(ft, "actionSheet")
    }


    /**
     * Both picker paths (27 and 1002) decode every returned URI into a resized bitmap and post the
     * list to ImagesUiRunnable. A camera result (1001) posts FragmentRunnable instead. Cancelled
     * results change no state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val selectedImageFromGallery = ArrayList<GalleryImage>()
        if (resultCode == Activity.RESULT_OK && (requestCode == 27 || requestCode == 1002)) {
            // Request 27 must return its URI list under "intent_path", a gallery pick (1002) its one
            // picture as the result's data. If the data or the extra is missing, this line throws.
            val path: MutableList<Uri> = if (requestCode == 1002) mutableListOf(data!!.data!!)
                else data!!.getParcelableArrayListExtra<Uri>("intent_path")!!
            for (i in path.indices) {
                val inputStream = activity?.contentResolver!!.openInputStream(path[i])!!
                // The stream is closed by use even if decoding throws.
                var selectedImage = inputStream.use { BitmapFactory.decodeStream(it) }
                selectedImage =  resizeImage(selectedImage)
                canDone = true
                // Picked images are added with an empty string and false, unlike the bundled
                // samples in addResourceImages, which pass true.
                selectedImageFromGallery.add(GalleryImage(path[i], selectedImage, "", false))
                binding.btnActionComposeDone.alpha = 1F
            }
            pickPending = false
        }


        // Only an OK result of either pick hands the pictures on; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK && (requestCode == 27 ||
            requestCode == 1002)) {
            // The safe-call chain means that, if ExecutorHolder has no instance or executor, the
            // pictures are silently dropped.
            ExecutorHolder().getInstance()?.executor?.execute(
                ImagesUiRunnable(this@GalleryFragment, selectedImageFromGallery))
        }

        // The first block has already cleared pickPending for requests 27 and 1002, so this branch
        // runs only for other OK results, such as 1001, while pickPending is still set.
        if (resultCode == Activity.RESULT_OK && pickPending){
            when(slot?.type) {
                ViewMode.ZOOMABLE -> {
                    canDone = true
                    binding.galleryZoomableImage.visibility = View.VISIBLE
                    binding.imagesAddBtn.visibility = View.GONE
                    pickPending = false
                }
                ViewMode.SINGLE -> {
                    canDone = true
                    binding.gallerySingleImage.visibility = View.VISIBLE
                    binding.imagesAddBtn.visibility = View.GONE
                    pickPending = false
                }
                else -> {}
            }
        }

        if (resultCode == Activity.RESULT_OK &&    requestCode == 1001) {
            ExecutorHolder().getInstance()?.executor?.execute(FragmentRunnable(this@GalleryFragment))
        }
    }

    /**
     * Inflates the layout, applies the accent colour, sets up the views for the slot's mode, wires
     * the click and layout listeners, and finally starts loading the bundled sample images.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        _binding = FragmentImagesBinding.inflate(inflater, container, false)
        val view = binding.root
        val optionArr = listOf("Choose From Gallery", "Take Photo")


        // In read-only mode the back and Done buttons keep their visibility from the layout, since
        // only the editable case changes it.
        accentColor = if(isReadOnly) 0
            else Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        binding.imageUploadBar.progressTintList = ColorStateList.valueOf(accentColor)
        binding.imagesAddBtn.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        binding.imagesGalleryTopEditText.setBackgroundColor(accentColor)
        binding.btnActionComposeDone.setTextColor(accentColor)
        if (!isReadOnly){
            binding.btnBackImages.visibility = View.VISIBLE
            binding.btnActionComposeDone.visibility = View.VISIBLE
        }

        binding.imagesGalleryTempEditTextTitle.setText(slot?.title)
        when (slot?.type) {
            ViewMode.GALLERY -> {
                // Grid mode uses 160 as the thumbnail width and nine bundled samples. The adapter
                // shares mImageList and uses ImageOptionsSheet for per-item actions.
                thumbnailWidth = 160
                resourceNames.add("gallery1")
                resourceNames.add("gallery2")
                resourceNames.add("gallery3")
                resourceNames.add("gallery4")
                resourceNames.add("gallery5")
                resourceNames.add("gallery6")
                resourceNames.add("gallery7")
                resourceNames.add("gallery8")
                resourceNames.add("gallery9")
                binding.imagesGalleryThumb.visibility = View.GONE
                binding.imagesGalleryRC.visibility = View.VISIBLE
                binding.imagesGalleryRcContainer.visibility = View.VISIBLE
                mGalleryAdapter =
                    GalleryAdapter(
                        requireContext(),
                        isReadOnly,
                        mImageList,
                        false,
                        ImageOptionsSheet(this@GalleryFragment)
                    )
                binding.imagesGalleryRC.adapter = mGalleryAdapter
            }
            ViewMode.SINGLE -> {
                resourceNames.add("full_screen")
                binding.imagesGalleryRC.visibility = View.GONE
                binding.imagesGalleryRcContainer.visibility = View.GONE
                binding.gallerySingleImage.visibility = View.VISIBLE
                val imagePickerClickListener =
                    PickerButtonClickListener(this@GalleryFragment, optionArr)
                binding.gallerySingleImage.setOnClickListener(imagePickerClickListener)
                if (isReadOnly) {
                    // A zero delay still queues the grayscale step behind the current main-thread
                    // work, so it runs after onCreateView returns.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(GrayscaleRunnable(this@GalleryFragment), 0)
                }
            }
            ViewMode.ZOOMABLE -> {
                resourceNames.add("full_screen")
                binding.galleryZoomableImage.visibility = View.VISIBLE
                // Starts at zoom 1.0 from the top-left corner with matrix scaling.
                binding.galleryZoomableImage.setZoom(1.0f, 0.0f, 0.0f,
                    ImageView.ScaleType.MATRIX)
                val  imagePickerClickListener = ImagePickerClick(this@GalleryFragment, optionArr)
                binding.galleryZoomableImage.setOnClickListener(imagePickerClickListener)
                if (isReadOnly) {
                    // Saturation 0 turns the image gray to mark it as read-only.
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0F)
                    binding.galleryZoomableImage.colorFilter = ColorMatrixColorFilter(matrix)
                }
            }
            else -> {}
        }

        // Wired in every mode; in grid mode this button is the only way to add pictures.
        val imagePickerClickListener = ImagePickerSetupClick(this@GalleryFragment, optionArr)
        binding.imagesAddBtn.setOnClickListener(imagePickerClickListener)
        // LayoutReadyListener receives the root view so that it can act once the layout has been
        // measured.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(
                this@GalleryFragment,
                view
            )
        )

        binding.btnBackImages.setOnClickListener(FragmentCreationClick(this@GalleryFragment))
        binding.btnActionComposeDone.setOnClickListener(SaveTemplateClick(this@GalleryFragment))

        // Runs after resourceNames has been filled for the mode above, so the samples match the
        // layout.
        loadResourceImages(true)
        return view
    }


    fun addResourceImages() {
        for ((idx, str) in resourceNames.withIndex()) {
            val resID = resources.getIdentifier(str, "drawable", activity?.packageName)
            val drawableUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + resources.getResourcePackageName(resID) + '/'
                        + resources.getResourceTypeName(resID) + '/'
                        + resources.getResourceEntryName(resID))
            addSampleImage(idx, "$str.png", GalleryImage(drawableUri, null, "", true))
        }

    }

    /**
     * In read-only mode only the base behaviour runs; otherwise the visible view is synced with
     * mImageList. The else branch covers ZOOMABLE and a null type.
     */
    override fun onImagesChanged() {
        super.onImagesChanged()
        if (!isReadOnly) {
            when (slot?.type) {
                ViewMode.GALLERY -> mGalleryAdapter.updateItems(mImageList)
                // While a reload waits for its first thumbnail the list is empty, and the image is
                // cleared until it arrives.
                ViewMode.SINGLE -> binding.gallerySingleImage.setImageURI(mImageList.firstOrNull()?.uri)
                else -> binding.galleryZoomableImage.setImageURI(mImageList.firstOrNull()?.uri)
            }
        }
    }

    /**
     * Shows the entry at selectedIndex in the single or zoomable view; other modes refresh the
     * whole grid instead.
     */
    fun refreshSelectedImage() {
        // currentIndex must be below mImageList.size; only emptiness is checked.
        if (mImageList.size > 0) {
            when (slot?.type) {
                ViewMode.SINGLE -> binding.gallerySingleImage.setImageURI(mImageList[selectedIndex].uri)
                ViewMode.ZOOMABLE -> binding.galleryZoomableImage.setImageURI(mImageList[selectedIndex].uri)
                else -> mGalleryAdapter.updateItems(mImageList)
            }
        }
    }


    /**
     * Launches the camera with request 1001 only if an app can handle the intent and the target
     * file was created; the photo is written to that file.
     */
    fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null

            try {
                photoFile = createImageFile()
            } catch (ignored: IOException) {
                Log.i(ignored.toString(), "IOException")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                startActivityForResult(cameraIntent, 1001)
            }
        }
        capturePending = false
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named "JPEG_" plus the current
     * yyyyMMdd_HHmmss stamp plus "_" and random digits from createTempFile. It throws IOException
     * if the file cannot be made, and openCamera then launches nothing.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )
        // Stored as a "file:" string instead of a URI object.
        currentPhotoPath= "file:" + image.absoluteFile
        return image
    }

    /**
     * Passes the results on to EasyPermissions, then resumes the pending action itself on a grant,
     * or shows a toast otherwise.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, whatever the request code. An empty grantResults, as
        // from a cancelled request, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If both flags are set, the camera wins.
            if (capturePending)
                openCamera()
            else if (pickerPending)
                openGallery()
        } else {
            Toast.makeText(
                context,
                "This app requires Gallery and camera permission to open gallery and camera",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Left empty because the grant and denial handling is done in onRequestPermissionsResult.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
