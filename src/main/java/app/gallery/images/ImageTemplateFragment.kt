/*
 * Keeps a fragment's list of gallery images in step with the ImageTemplate held by
 * ManifestController. onCreate creates mImageList, and onResume fetches the template and calls
 * reloadTemplate. That call either rebuilds the list from stored thumbnails or resets it to
 * bundled drawable samples. setImage and addImages put picked images into the list and, through
 * ImageUploadTask on a shared executor, into the template. removeImages drops an entry from both
 * by index. Subclasses react through onImagesChanged and onImagesLoaded. mImageList must exist
 * before any of these run, and mTemplateData is only assigned in onResume.
 */
package app.gallery.images

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import app.alert.sheet.ExecutorHolder
import app.igen.spectrum.data.ImageData
import app.igen.spectrum.data.ImageTemplate
import app.igen.spectrum.data.ImageThumbnail
import app.igen.spectrum.data.ImageUploadingState
import app.igen.spectrum.data.ManifestController
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.EasyPermissions

open class ImageTemplateFragment : Fragment(), EasyPermissions.PermissionCallbacks {
    lateinit var mImageList: MutableList<GalleryImage>
    lateinit var mTemplateData: ImageTemplate
    @JvmField var selectedIndex: Int = 0
    var imageCount: Int = 0
    @JvmField var progressListener: (Double) -> Unit = {}
    @JvmField var uploadStatus: (ImageUploadingState) -> Unit = {}
    @JvmField var slot: GalleryTemplateParam? = null
    private val coroutineJob: Job = Job()
    private var pendingImages: MutableList<GalleryImage> = ArrayList<GalleryImage>()
    var thumbnailWidth: Int = 600
    var defaultDescription: String = "Image Description"
    var resourceNames: MutableList<String> = ArrayList()

    /**
     * Appends when index is at or past the end of the list; otherwise it replaces the entry but
     * carries over the old description, so a replaced image keeps its caption.
     */
    fun setImage(index: Int, image: GalleryImage) {
        if (mImageList.size <= index) {
            mImageList.add(image)
        } else {
            val oldDescription = mImageList[index].description
            mImageList[index] = image
            mImageList[index].description = oldDescription
        }
        val thumbSize = thumbnailWidth
        val imageDataRef = Ref.ObjectRef<ImageData?>()
        // Reuses the data the template already holds for this index, or starts a new ImageData
        // when there is none.
        imageDataRef.element = mTemplateData.getImage(index) ?: ImageData()
        val thumbItem = ImageThumbnail()
        thumbItem.width = thumbSize
        // If no executor is available, execute is skipped and only mImageList changes.
        val executor = ExecutorHolder().getInstance()?.executor
        val task = ImageUploadTask(
            imageDataRef = imageDataRef,
            fragment = this,
            position = index ,
            image = image,
            thumbnail = thumbItem
        )
        executor?.execute(task)
    }

    fun addSampleImage(index: Int = 0, name: String, image: GalleryImage, useResourceTemplate: Boolean = false) {
        if (mImageList.size <= index) {
            mImageList.add(image)
        } else {
            val existing = mImageList[index].description
            mImageList[index] = image
            mImageList[index].description = existing
        }
        // With useResourceTemplate set, only the list is updated and the template is left
        // untouched.
        if (useResourceTemplate) {
            return
        }
        val thumbSize = thumbnailWidth
        val downloadUrl = "https://assets.example/public/sample/" + name
        val imageData = ImageData(false, null, ImageThumbnail(downloadUrl, name), mutableMapOf(), null)
        val thumbItem = ImageThumbnail(downloadUrl, name)
        thumbItem.width = thumbSize
        val fileUri = mImageList[index].uri
        imageData.setDescription(mImageList[index].description)
        // The bitmap is decoded on the calling thread, whereas setImage defers its work to the
        // executor.
        val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, fileUri)
        imageData.generateImage(bitmap)
        imageData.addThumbnail("thumb$thumbSize", thumbItem)
        imageData.setTemp(false)
        mTemplateData.addImage(requireContext(), index, fileUri!!, imageData, " ") { }
    }

    fun addImages(images: List<GalleryImage>) {
        for ((offset, img) in images.withIndex()) {
            // slot!! throws if no GalleryTemplateParam has been set before images arrive.
            val param = slot!!
            // In GALLERY mode cell 0 is the add cell, so positions shift down by one. Each further
            // image takes the next index: past the end it appends, otherwise it replaces that entry.
            setImage((if (param.type == ViewMode.GALLERY) selectedIndex - 1 else selectedIndex) + offset, img)
        }
        // The pending list is cleared only after every image has been placed.
        pendingImages.clear()
    }

    open fun resetImages() {
        mImageList.clear()
        mTemplateData.removeAllImages()
        // Passing false means each bundled sample is also written into the template, not just into
        // the list.
        loadResourceImages(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImageList = ArrayList()
    }

    override fun onResume() {
        super.onResume()
        val data = ManifestController.shared.templateData
        // Falls back to an empty ImageTemplate when the shared data is missing or of another type.
        mTemplateData = if (data is ImageTemplate) data else ImageTemplate()
        reloadTemplate()
    }

    fun removeImages(resetAll: Boolean = false, index: Int = -1) {
        if (resetAll) {
            mImageList.clear()
            mTemplateData.removeAllImages()
            mTemplateData.removeAllImages()
        } else {
            mImageList.removeAt(index)
            mTemplateData.removeImage(index)
        }
    }

    /**
     * The list is replaced, but imageCount only ever grows: calls with 2 and then 3 images raise
     * it by 5 in total.
     */
    fun setPendingImages(images: MutableList<GalleryImage>) {
        pendingImages = arrayListOf<GalleryImage>()
        for (img in images) {
            pendingImages.add(img)
            imageCount++
        }
    }

    fun loadResourceImages(useResourceTemplate: Boolean) {
        for ((index, resourceName) in resourceNames.withIndex()) {
            // A name with no matching drawable yields id 0, which the getResource…Name calls below
            // reject with Resources.NotFoundException.
            val drawableId = resources.getIdentifier(resourceName, "drawable", activity?.packageName)
            val resourceUri = "android.resource://${resources.getResourcePackageName(drawableId)}/${resources.getResourceTypeName(drawableId)}/${resources.getResourceEntryName(drawableId)}"
            addSampleImage(index, "$resourceName.png", GalleryImage(Uri.parse(resourceUri), null, defaultDescription, true), useResourceTemplate)
        }
    }

    open fun reloadTemplate() {
        val imageDataArray = this.mTemplateData.imageArray
        val index = Ref.IntRef()
        // Starts at -1 because loadThumbnail pre-increments, so the first lookup is index 0.
        index.element = -1
        if (!imageDataArray.isEmpty()) {
            this.mImageList.clear()
            loadThumbnail(index, this.mTemplateData, this)
        } else {
            resetImages()
        }
        // Both hooks run as soon as loadThumbnail returns; whether the thumbnails are already in
        // the list by then depends on when getThumbnail calls back.
        onImagesChanged()
        onImagesLoaded()
    }

    open fun onImagesChanged() {
    }

    open fun onImagesLoaded() {
    }

    // The permission answer is handled in the fragments' onRequestPermissionsResult.
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    // Loads the stored thumbnails one after another, each callback starting the next
    private fun loadThumbnail(index: Ref.IntRef, template: ImageTemplate, fragment: ImageTemplateFragment) {
        // The chain stops at the first index for which the template returns null. An entry whose
        // thumbnail comes back null is skipped, but loading still moves on to the next one.
        val i = ++index.element
        val imageData = template.getImage(i)
        if (imageData != null) {
            imageData.getThumbnail(fragment.requireContext(), "thumb" + fragment.thumbnailWidth, true, object : Function1<ImageThumbnail?, Unit> {
                override fun invoke(thumbItem: ImageThumbnail?) {
                    if (thumbItem != null) {
                        fragment.mImageList.add(GalleryImage(Uri.parse(thumbItem.loadImage(fragment.requireContext())), null, thumbItem.description ?: "", false))
                        fragment.onImagesChanged()
                    }
                    fragment.loadThumbnail(index, template, fragment)
                }
            })
        }
    }

    companion object {
        /**
         * NO_POSITION is 0, the same value as the first cell's index.
         */
        val NO_POSITION = 0
    }

}
