/*
 * Saves a bitmap as a PNG file and records where it went, and converts its four fields to and from
 * JSON. Each generateImage overload first picks a folder. That is the current app's folder when
 * AppList has an app, or else an "Images" folder under the private documents directory. The
 * overload then settles the filename and writes the file. The filename is then stored, so
 * loadImage can rebuild the same path later.
 */
package app.igen.spectrum.data

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import app.gallery.images.GalleryImage
import app.igen.spectrum.SpectrumApplication
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

data class ImageThumbnail (
    var url: String? = null,
    var filename: String? = null,
    var description: String? = null,
    var width: Int? = null)
{
    @Throws(JSONException::class)
    constructor(json: JSONObject): this() {
        // An empty object leaves every field null; the checks below would do the same.
        if (json.length() == 0) {
            return
        }
        if (json.has("url")) {
            this.url = json.getString("url")
        }
        if (json.has("filename")) {
            this.filename = json.getString("filename")
        }
        if (json.has("description")) {
            this.description = json.getString("description")
        }
        if ((json.has("width"))) {
            this.width = json.getInt("width")
        }
    }

    fun generateImage(image: GalleryImage) {
        val path = getPath()

        var file = File (path)
        // mkdir creates only the last folder level, so the parent must already exist.
        if (!file.exists()) {
            file.mkdir()
        }

        // An existing filename is reused and the file is overwritten; otherwise the name is the
        // current millisecond time, for example 1000 gives "1000.png".
        file = File (file, filename ?: "${System.currentTimeMillis()}.png")
        filename = file.name

        try {
            FileOutputStream(file).use { fOut ->
                var bitmap = image.bitmap
                // With no cached bitmap, it is decoded from the image's uri, which must then be
                // non-null. It is stored back on the image so later calls skip decoding.
                if (bitmap == null) {
                    val context = SpectrumApplication.getAppContext()
                    val source = image.uri
                    bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, source!!)
                    image.bitmap = bitmap
                }

                // PNG is lossless, so Android ignores the quality value of 50.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 50, fOut)
                fOut.flush()
            }
        }
        catch(exc: IOException) {
            // A write failure is only logged, and filename stays set even though the file may be
            // missing or partial.
            exc.printStackTrace()
        }
    }

    private fun getPath() : String {
        val path: String = AppList.sharedData.getApp()?.let {
            it.getFolderNameWithDirectory(SpectrumApplication.getAppContext())
        } ?: run {
            SpectrumApplication.getAppContext().getDir(
                Environment.DIRECTORY_DOCUMENTS,
                Context.MODE_PRIVATE
            ).absolutePath.let {
                val new = "$it/Images"
                FileManager.manager.changeDirectory(
                    SpectrumApplication.getAppContext(),
                    new
                )
                new
            }
        }
        return path
    }

    /**
     * Same as getPath() except that the app folder uses the given context; the fallback folder
     * still uses the application context.
     */
    private fun getPath(context: Context) : String {
        val path: String = AppList.sharedData.getApp()?.let {
            it.getFolderNameWithDirectory(context)
        } ?: run {
            SpectrumApplication.getAppContext().getDir(
                Environment.DIRECTORY_DOCUMENTS,
                Context.MODE_PRIVATE
            ).absolutePath.let {
                val new = "$it/Images"
                FileManager.manager.changeDirectory(
                    SpectrumApplication.getAppContext(),
                    new
                )
                new
            }
        }
        return path
    }

    fun generateImage(context: Context, bitmap: Bitmap) {
        val path = getPath(context)
        filename = filename ?: "${System.currentTimeMillis()}.png"
        var file = File (path)
        if (!file.exists()) {
            file.mkdir()
        }

        file = File (file, filename!!)
        try {
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut)
                fOut.flush()
            }
        }
        catch(exc: IOException) {
            exc.printStackTrace()
        }
    }

    fun generateImage(bitmap: Bitmap) {
        val path = getPath()
        filename = filename ?: "${System.currentTimeMillis()}.png"
        var file = File (path)
        if (!file.exists()) {
            file.mkdir()
        }

        file = File (file, filename.toString())
        try {
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut)
                fOut.flush()
            }
        }
        catch(exc: IOException) {
            exc.printStackTrace()
        }
    }

    /**
     * With org.json, putting a null value removes the key, so null fields are left out of the
     * output.
     */
    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val json = JSONObject()
        json.put("url", url)
        json.put("filename", filename)
        json.put("description", description)
        json.put("width", width)

        return json
    }
    fun isSample() : Boolean {
        url?.let {
            if (it.startsWith("https://storage.example/public/sample/")) {
                return true
            }
            return false
        }

        return false
    }

    /**
     * The path is built from the folder and filename without checking that the file exists; it
     * returns null only when filename is null.
     */
    fun loadImage(context: Context = SpectrumApplication.getAppContext()) : String?  {
            val path = getPath(context)
            filename?.let {
                return "$path/$it"
            }
            return null
    }
}
