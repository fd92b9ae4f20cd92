/*
 * Fills in an ImageData for one list position and hands it to the template's addImage; setImage
 * builds it and runs it on the shared executor. It reads the fragment's list, listeners and
 * thumbnail width when it runs, not when it is created.
 */
package app.gallery.images

import app.igen.spectrum.data.ImageData
import app.igen.spectrum.data.ImageThumbnail
import kotlin.jvm.internal.Ref

class ImageUploadTask(
    private val imageDataRef: Ref.ObjectRef<ImageData?>,
    private val fragment: ImageTemplateFragment,
    private val position: Int,
    private val image: GalleryImage,
    private val thumbnail: ImageThumbnail
) : Runnable {
    // Fills the image data off the main thread and hands it to the template
    override fun run() {
        // The description is read at run time, so position must still be a valid index into
        // mImageList.
        imageDataRef.element?.setDescription(fragment.mImageList[position].description)
        imageDataRef.element?.setProgressListener(fragment.progressListener)
        imageDataRef.element?.generateImage(image)
        imageDataRef.element?.addThumbnail("thumb${fragment.thumbnailWidth}", thumbnail)
        // Picked images are marked temporary, while bundled samples are stored with
        // setTemp(false).
        imageDataRef.element?.setTemp(true)
        fragment.mTemplateData.addImage(
            fragment.requireContext(),
            position,
            image.uri!!,
            imageDataRef.element!!,
            " ",
            fragment.uploadStatus
        )
    }
}
