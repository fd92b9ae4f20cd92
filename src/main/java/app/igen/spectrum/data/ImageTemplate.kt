package app.igen.spectrum.data

import android.content.Context
import android.net.Uri
import app.igen.spectrum.SpectrumApplication
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Holds an ordered list of images and an optional header. getJson writes it out and the JSONObject
 * constructor reads it back.
 */
class ImageTemplate(
    var images: MutableList<ImageData> = mutableListOf(),
    private var header: ImageData? = null,
    var uid: String? = null,
    var _class: String = "ImageTemplate"
): TemplateData() {

    val imageArray: MutableList<ImageData>
        get() = images

    @Throws(JSONException::class)
    override fun getJson(): JSONObject {
        val json = super.getJson()

        val imagesList = JSONArray()
        for (image in images){
            imagesList.put(image.getJson())
        }

        json.put("images",imagesList)

        uid?.let {
            json.put("uid", it)
        }
        // With no header a plain string is written in place of an object. getImages only accepts a
        // JSONObject under "header", so after a round trip the header stays null.
        header?.let {
            json.put("header", it.getJson())
        } ?: json.put("header", "defualt")

        return json
    }


    @Throws(JSONException::class)
    constructor(json1: JSONObject): this() {
        // Starts from the primary defaults, so any key missing from the JSON leaves its default
        // value in place.
        getImages(json1)
    }

    @Throws(JSONException::class)
    private fun getImages(template: JSONObject) {
        if (template.has("uid")){
            uid = template.getString("uid")
        }

        if ((template.has("images"))) {
            // A non-array "images" value is skipped. getJSONObject throws if any element is not an
            // object.
            if (template.get("images") is JSONArray){
                val length = template.getJSONArray("images").length()
                for (i in 0..(length - 1)){
                    images.add(ImageData(template.getJSONArray("images").getJSONObject(i)))
                }
            }
        }
        if ((template.has("header"))) {
            if (template.get("header") is JSONObject){
                header = ImageData(template.getJSONObject("header"))
            }
        }
    }


    /**
     * Removes all images, no matter if their upload isn't complete
     */
    fun removeAllImages() {
        images.clear()
    }

    private fun indexOutOfRang(index: Int = 0) : Boolean{
        return index >= images.size
    }

    fun addHeaderImage(
        context: Context,
        image: Uri,
        imageData: ImageData? = null,
        width: Int,
        completion: (status: Boolean) -> Unit = { }
    ) {
        run {
            val headerImage = imageData ?: ImageData()
            header = headerImage

            val imageThumbnail = ImageThumbnail()
            imageThumbnail.width = width

            // set when the image was already uploaded for the current app
            var uploaded = false
            // When imageData is given and an app is current, that object is uploaded with an empty
            // callback. Completion is then not called.
            imageData?.let{
                it.addThumbnail("thumb$width",imageThumbnail)

                if (AppList.sharedData.getApp() != null) {
                    it.uploadAndCreateThumbnails(context, imageUri = image){}
                    uploaded = true
                }
            }
            // Otherwise a temp image is uploaded, and a failed upload clears the header.
            if(!uploaded) {
                headerImage.addThumbnail("thumb$width", imageThumbnail)
                headerImage._temp = true
                headerImage.uploadAndCreateThumbnails(context, imageUri = image) { state ->
                    when(state) {
                        ImageUploadingState.success -> {
                            completion(true)
                        }
                        ImageUploadingState.failed -> {
                            header = null
                            completion(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Replaces the image in the given index,
     * In case the index is out of range, just add the file to the end of the array
     * @param index 0 based index
     * @param imageUri the local uri
     * @param image a new image (ImageData object with the local uri)
     * @param filename not used
     * @param completion a callback called with the state of upload operation,
     * in case the upload failed, the image will be deleted.
     */
    fun addImage(context: Context = SpectrumApplication.getAppContext(), index: Int = 0, imageUri: Uri, image: ImageData, filename: String = " ", completion: (status: ImageUploadingState) -> Unit = {}){
        // Only index >= size counts as out of range, so the image is appended.
        if(indexOutOfRang(index)){
            images.add(image)
        }else {
            images[index] = image
        }
        image.uploadAndCreateThumbnails(context, imageUri = imageUri) { state ->
            when (state){
                ImageUploadingState.success -> {
                    completion(ImageUploadingState.success)
                }
                ImageUploadingState.failed -> {
                    // Removes this image from wherever it sits when the callback fires.
                    removeImage(images.indexOfFirst { it === image }.takeIf { it >= 0 })
                    completion(ImageUploadingState.failed)
                }
                else -> {}
            }
        }
    }

    fun cleanUpTempImages() {
        cleanUp(this)
    }

    private fun cleanUp(toDelete: ImageTemplate) {
        // Every temp image is removed. Walking the indices backwards keeps the remaining indices
        // valid after each removal.
        for (i in toDelete.images.indices.reversed()) {
            if (toDelete.images[i]._temp) {
                toDelete.images.removeAt(i)
            }
        }
    }

    /**
     * Removes the image at the given index, no matter if its upload isn't complete
     */
    fun removeImage(index: Int? = 0){
        // A null or out-of-range index leaves the list unchanged.
        index?.let {
            if(!indexOutOfRang(it)) {
                images.removeAt(it)
            }
        }
    }

    fun getImage(index: Int = 0): ImageData? {
        if(indexOutOfRang(index)){
            return null
        }else {
            return images[index]
        }
    }

    /**
     * Returns a new list, so changing it does not change images.
     */
    fun getPendingImages() : MutableList<ImageData> {
        val imagesToUpload: MutableList<ImageData> = mutableListOf()
        for (image in images) {
            if (image._temp){
                imagesToUpload.add(image)
            }
        }
        return imagesToUpload
    }
    /**
     * The uid is set on first use to a random UUID and then kept, so templates saved in the same
     * millisecond (a list's rows and its header) keep uids of their own.
     */
    fun getUuid() : String {
        return uid ?: UUID.randomUUID().toString()
            .also { uid = it }
    }

    fun removeHeaderImage() {
        header = null
    }
}
