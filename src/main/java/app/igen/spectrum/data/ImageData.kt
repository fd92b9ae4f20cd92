/*
 * Models an image as a source ImageThumbnail plus named thumbnails, and converts it to and from
 * JSON through the JSONObject constructor and getJson. getSource and getThumbnail turn a thumbnail
 * into a local file: they reuse a file already on disk unless a refresh is asked for and a URL
 * exists, and otherwise download it through getAPI(). uploadAndCreateThumbnails uploads a
 * temporary image, renames the local file to the name the server returned and, when an app is
 * present, calls createThumbnails to resize each thumbnail on the server. Upload progress flows
 * through the observable progress property to the listener from setProgressListener, and the
 * completion waits in _callback until it runs.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.gallery.images.GalleryImage
import com.google.gson.JsonObject
import org.json.JSONObject
import kotlin.properties.Delegates

/**
 * ImageData
 * Handles information about an image we want to use in our app
 */
data class ImageData(
    var _temp: Boolean = false,
    var _class: String? = "Image",
    var source: ImageThumbnail = ImageThumbnail(),
    var thumbnails: MutableMap<String, ImageThumbnail> = mutableMapOf(),
    var lastUpdatedUTC: String? = null
) {
    /**
     * Builds an image that is already uploaded: it is not temporary and progress is 1.0. No
     * listener can be set during construction, so this assignment reaches no one.
     */
    constructor(
        url: String, filename: String, imageDescription: String? = null
    ) : this() {

        source = ImageThumbnail(url, filename, imageDescription)
        _temp = false
        progress = 1.0
        thumbnails = mutableMapOf()
    }

    /**
     * Reads the form that getJson writes. Both "source" and "thumbnails" must be present, or
     * getJSONObject throws JSONException. _class and lastUpdatedUTC keep their defaults.
     */
    constructor(json: JSONObject) : this() {
        this._temp = false
        if (json.has("_temp")) {
            this._temp = json.getBoolean("_temp")
        }
        this.source = ImageThumbnail(json.getJSONObject("source"))
        // At most one thumbnail is kept: thumb600 if present, otherwise thumb160, which must then
        // exist. For example, {"thumb160":{..},"thumb600":{..}} yields only thumb600, and an empty
        // object leaves the map empty.
        if (json.getJSONObject("thumbnails").length() != 0) {
            val allTumb = json.getJSONObject("thumbnails")
            if (allTumb.has("thumb600")) {
                val thumb = allTumb.getJSONObject("thumb600")
                this.thumbnails.put(
                    "thumb600",
                    ImageThumbnail(thumb)
                )
            } else {
                val thumb = allTumb.getJSONObject("thumb160")
                this.thumbnails.put(
                    "thumb160",
                    ImageThumbnail(thumb)
                )
            }
        }
    }

    /**
     * Receives the state of the current upload; cleared once it has been invoked.
     */
    private var _callback: ((ImageUploadingState) -> Unit)? = null

    /**
     * A closure to notify observers of this class about the progress of the upload.
     */
    private var progressListener: ((Double) -> Unit)? = null

    /**
     * The overall progress of the upload of the image to the network.
     */
    var progress: Double by Delegates.observable(0.0) { _, _, newValue ->
        // Used to emit values to the observer
        progressListener?.invoke(newValue)
    }

    /**
     * The new listener replaces any earlier one and receives every later assignment to progress,
     * including the 0.0 resets made during an upload.
     */
    fun setProgressListener(listener: (Double) -> Unit) {
        progressListener = listener
    }

    private fun getFilenameFromUrl(url: String): String {
        // Returns the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
        // lastIndexOf returns -1 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }

    /**
     * Completes with the same thumbnail object once its file is local, or with null when the
     * thumbnail has no filename, or when no file is used and there is no URL to fetch it from.
     */
    private fun getImage(
        context: Context, thumbnail: ImageThumbnail,
        refresh: Boolean, completion: (result: ImageThumbnail?) -> Unit
    ) {

        val filenameLocal = thumbnail.filename ?: return completion(null)

        // If we have an app
        if (AppList.sharedData.getApp() != null) {
            val pathLocal = AppList.sharedData.getApp()!!.getPathForFileWithDirectory(context, filenameLocal)

            // With refresh false, an existing file is reused. With refresh true but no URL, the
            // local copy is still used, because there is nothing to download.
            if ((!refresh || thumbnail.url == null) && FileManager.manager.fileExists(pathLocal)) {
                return completion(thumbnail)
            }
            if (thumbnail.url != null) {
                val string = thumbnail.url!!
                // The random query avoids a cached copy of the image
                val fullURL = "$string?${Math.random()}"

                // The target directory is the local path with the filename removed. The completion
                // is passed the thumbnail from inside the download callback.
                getAPI().downloadFile(
                    fullURL, pathLocal.replace(filenameLocal, ""),
                    filenameLocal
                ) {
                    completion(thumbnail)
                }
                return
            }
        } else {
            // Without an app, files live under Images in the directory context.getDir gives for
            // DIRECTORY_DOCUMENTS. This download adds no random query.
            val pathLocal = context.getDir(Environment.DIRECTORY_DOCUMENTS, 0).absolutePath +
                    "/Images/" + filenameLocal

            if ((!refresh || thumbnail.url == null) && FileManager.manager.fileExists(pathLocal)) {
                return completion(thumbnail)
            }
            if (thumbnail.url != null) {
                getAPI().downloadFile(
                    thumbnail.url!!, pathLocal.replace(filenameLocal, ""), filenameLocal
                ) {
                    completion(thumbnail)
                }
                return
            }
        }
        // Reached when the file is not reused and the thumbnail has no URL.
        return completion(null)
    }

    /**
     * Call when updating a filename of an imageThumbnail. Saves a redownload of the image.
     */
    private fun renameThumbnail(context: Context, oldFileName: String, newFileName: String): Boolean {
        // Chooses old and new paths with the same app-or-documents rule as getImage, so a
        // thumbnail already on disk keeps its content under the new name. It returns true whatever
        // renameFile does.
        var oldFilePath: String
        var newFilePath: String

        val app = AppList.sharedData.getApp()

        // If we have an app
        if (app == null) {
            oldFilePath = FileManager.manager
                .getDocumentDirectory(context) + "/Images/$oldFileName"
            newFilePath = FileManager.manager
                .getDocumentDirectory(context) + "/Images/$newFileName"
        } else {
            oldFilePath = app.getPathForFileWithDirectory(
                context,
                oldFileName
            )
            newFilePath = app.getPathForFileWithDirectory(
                context,
                newFileName
            )

        }

        FileManager.manager.renameFile(oldFilePath, newFilePath)
        return true
    }

    /**
     * Sends the user's credentials plus the resize parameters to the server; the file type is
     * always "jpg". createThumbnails passes a height of 0 and the thumbnail's width.
     */
    private fun resizeImage(
        userAppGuid: String, ImageUrl: String, width: Int, height: Int, filename: String,
        callback: (success: Boolean, result: JsonObject?) -> Unit
    ) {
        val data = getUserInfo().credentials
        data["UserAppGuid"] = userAppGuid
        data["ImageUrl"] = ImageUrl
        data["Width"] = width.toString()
        data["Height"] = height.toString()
        data["FileName"] = filename
        data["FileType"] = "jpg"
        getAPI().resizeImage(data, callback)
    }

    /**
     * Uploads the image at the given uri, either to the current app or to the user's images.
     */
    private fun uploadImageJpg(
        userAppGuid: String?, uri: Uri, filename: String,
        uploadProgressNotified: (value: Double) -> Unit,
        uploadCompletionNotified: (Boolean, Map<String, String>?) -> Unit
    ) {

        // Determine the file type.
        val fileType = when {
            // The type comes from the URI path's suffix: "x.png" gives "png", "x.jpg" gives "jpg",
            // and any other suffix gives "".
            uri.path!!.endsWith(".png") -> "png"
            uri.path!!.endsWith(".jpg") -> "jpg"
            else -> ""
        }

        val data = getUserInfo().credentials
        // Setup creation post data
        data["FileName"] = filename
        data["FileType"] = fileType
        // An app GUID selects the app upload endpoint; without one, the image goes to the user's
        // images.
        if (userAppGuid != null) {
            data["UserAppGuid"] = userAppGuid
            getAPI().ImageUpload(
                uri, filename, fileType, data,
                uploadProgressNotified,
                uploadCompletionNotified
            )
        } else {
            getAPI().UserImageUpload(
                uri, filename, fileType, data,
                uploadProgressNotified,
                uploadCompletionNotified
            )
        }

    }

    /**
     * The thumbnail takes the source's filename and description and replaces any entry with the
     * same name. createThumbnails later renames its file from this name to the sized name.
     */
    fun addThumbnail(name: String, thumbnail: ImageThumbnail) {
        thumbnail.filename = source.filename
        thumbnail.description = source.description
        this.thumbnails[name] = thumbnail
    }

    /**
     * Creates the thumbnails for the image data and reports its success to the completion.
     */
    fun createThumbnails(context: Context, userAppGuid: String,
                         resizeResponse: JsonObject? = null,
                         completion: (result: Boolean) -> Unit) {

        // A var so that aborted can swap in a no-op. A failed thumbnail reports false at once and
        // never calls leave, so the count cannot reach zero afterwards and the completion runs
        // only once.
        var onCompletion = completion
        var semaphoreCount = 1 // Counts the pending thumbnails; completion runs when it reaches zero
        val aborted = {
            onCompletion(false)
            onCompletion = { _: Boolean -> }
        }

        val leave = { result: Boolean ->
            if(--semaphoreCount == 0) {
                onCompletion(result)
            }
        }
        // For each thumbnail supplied create a new thumbnail
        for (thumbnail in this.thumbnails.values) {
            // Builds the sized name from the width: "photo.jpg" with width 600 becomes
            // "photo_w600.jpg". Any name not ending in ".png" goes through the ".jpg" replacement,
            // so a name without ".jpg" stays unchanged.
            val size = thumbnail.width
            val thumbFileName: String =
                if (source.filename!!.endsWith(".png")) {
                    source.filename!!.replace(
                        ".png",
                        "_w$size" + ".png"
                    )
                } else {
                    source.filename!!.replace(
                        ".jpg",
                        "_w$size" + ".jpg"
                    )
                }

            // Counted before the request starts, so a callback that runs at once, as with
            // resizeResponse, brings the count back down without reaching zero early.
            semaphoreCount += 1
            val callback = { result: Boolean, response: JsonObject? ->

                if (result) {
                    val json = response!!
                    val url = json.get("ImageURL")
                    // Moves the local file from the thumbnail's current name ("newFile" when it
                    // has none) to the sized name before the thumbnail's url and filename are
                    // updated to match.
                    renameThumbnail(
                        context,
                        thumbnail.filename ?: "newFile",
                        thumbFileName
                    )
                    thumbnail.url = url.asString
                    thumbnail.filename = thumbFileName
                    leave(true)
                } else {
                    aborted()
                }
            }
            // A supplied response is applied to every thumbnail, so all of them get the same
            // ImageURL and no server call is made.
            if (resizeResponse != null) {
                callback(true, resizeResponse)
            } else {
                resizeImage(
                    userAppGuid,
                    source.url!!,
                    size!!,
                    0,
                    thumbFileName,
                    callback
                )
            }
        }
        // Releases the starting count of 1. With no thumbnails this completes with true at once.
        // With two, the count goes 1 to 3 in the loop, and whichever of the three leaves comes
        // last brings it to 0.
        leave(true)
    }

    /**
     * Generates the source image from the given bitmap
     */
    fun generateImage(context: Context, image: Bitmap) {
        this.source.generateImage(context, image)
    }

    fun generateImage(image: Bitmap) {
        this.source.generateImage(image)
    }

    fun generateImage(image: GalleryImage) {
        this.source.generateImage(image)
    }

    /**
     * _class is always written as "ImageData", whatever the field holds; progress and
     * lastUpdatedUTC are not written. Reading this back keeps only a thumb600 or thumb160 entry.
     */
    fun getJson(): JSONObject {

        val json = JSONObject()
        json.put("source", this.source.getJson())
        json.put("_class", "ImageData")
        json.put("_temp", this._temp)
        val jsonThumbs = JSONObject()
        for ((key, value) in thumbnails) {
            jsonThumbs.put(key, value.getJson())
        }
        json.put("thumbnails", jsonThumbs)

        return json
    }


    fun getSource(
        context: Context, refresh: Boolean, completion: (result: ImageThumbnail?) -> Unit
    ) = getImage(context, this.source, refresh, completion)


    /**
     * name must not be null. An empty name completes with null and loads nothing.
     */
    fun getThumbnail(
        context: Context, name: String?, refresh: Boolean,
        completion: (result: ImageThumbnail?) -> Unit
    ) {
        if (name!!.isNotEmpty()) {
            // The named entry, else the first inserted one (the JSON reader keeps only thumb600 or
            // thumb160); with no thumbnails the result is null.
            val key = this.thumbnails[name] ?: this.thumbnails.values.firstOrNull()
            if (key != null) {
                getImage(context, key, refresh, completion)
            } else {
                completion(null)
            }
        } else {
            completion(null)
        }
    }

    fun isSourceSample() = this.source.isSample()

    fun loadImage(): Uri {

        // A source with nothing to load gives Uri.parse(""), an empty relative Uri.
        return Uri.parse(this.source.loadImage() ?: "") ?: Uri.EMPTY
    }


    fun setDescription(description: String?) {
        this.source.description = description
    }


    /**
     * Setting true makes the next uploadAndCreateThumbnails upload the image; false makes it
     * complete with success at once.
     */
    fun setTemp(value: Boolean) {
        this._temp = value
    }

    /**
     * Uploads a temporary image to the server and then creates its thumbnails. The completion
     * closure receives the state of the upload.
     */
    fun uploadAndCreateThumbnails(
        context: Context,
        filename: String = " ",
        imageUri: Uri, saveSource: Boolean = true,
         completion: (result: ImageUploadingState) -> Unit
        ) {
        // The completion waits in _callback so that the upload callback can check whether a
        // completion is still pending before it creates thumbnails.
        this.lastUpdatedUTC = null
        this._callback = completion
        // Every path ends here, on failure too, so after one call _temp is false and _callback is
        // cleared whatever the outcome.
        val fileNameLocalCompletion = { result: Boolean ->
            this._temp = false // No longer needs temporary status
            this._callback!!(if (result) ImageUploadingState.success else ImageUploadingState.failed)
            this._callback = null
        }

        // If the image data is temporary it holds a source not yet uploaded. Upload the image.
        if (this._temp) { // Image is temporary
            val existingFilename =
                this.source.filename
            if (existingFilename != null) {
                var pathLocal = ""
                var userAppGuid: String? = null

                // The app's GUID decides both the upload endpoint and whether thumbnails are
                // created afterwards.
                val app = AppList.sharedData.getApp()
                if (app == null) {
                    userAppGuid = null
                    pathLocal = context.getDir(Environment.DIRECTORY_DOCUMENTS, 0).absolutePath
                } else {
                    userAppGuid = app.userAppGuid!!
                    pathLocal = app.getPathForFileWithDirectory(
                        context,
                        existingFilename
                    )
                }
                // Upload the source, then create the required thumbnails.
                val callback = { result: Boolean, json: Map<String, String>? ->

                    if (result) {

                        // A successful upload must return ImageURL. The new filename is its last
                        // path segment, so "a/b/img_1.jpg" gives "img_1.jpg".
                        val url = json!!["ImageURL"]!!
                        val fileName = getFilenameFromUrl(url)
                        // Renaming keeps the local copy under the server's name, so getSource
                        // finds it without downloading it again.
                        if (saveSource) {
                            renameThumbnail(
                                context,
                                existingFilename,
                                fileName
                            )
                        }
                        this.source.url = url
                        this.source.filename = fileName

                        // Check if we have a callback before we try and create our thumbnail
                        if (_callback != null) {


                            // Without an app there are no thumbnails to resize, so the upload
                            // alone counts as success.
                            if (userAppGuid == null) {
                                fileNameLocalCompletion(true)

                            } else {

                                // Now resize thumbnails to the required ones
                                this.createThumbnails(context,
                                    userAppGuid!!) { result: Boolean -> fileNameLocalCompletion(result) }
                            }
                        }
                        // The reset runs right after createThumbnails is called, which can be
                        // before its completion arrives.
                        progress = 0.0
                    } else {
                        progress = 0.0
                        fileNameLocalCompletion(false)
                    }
                }

                // Each upload progress value is assigned to progress, which passes it on to the
                // listener.
                val uploadProgressNotified: (value: Double) -> Unit = { value ->
                        progress = value }
                progress = 0.0
                // Uploads the content at imageUri under the filename argument (default " "), not
                // under the source's current filename.
                this.uploadImageJpg(
                    userAppGuid, imageUri, filename,
                    uploadProgressNotified, callback
                )
            } else {
                // Existing filename was null, abort
                fileNameLocalCompletion(false)
            }
        } else {
            // Else data is not temporary, just complete
            fileNameLocalCompletion(true)
        }
    }
}
