/*
 * An OkHttp request body for one file: OkHttp asks contentType and contentLength, then calls
 * writeTo, which streams the file into the sink. Both contentLength and writeTo read file.length()
 * when they are called, so the declared size and the base of the percentage are the file's size at
 * that moment.
 */
package app.igen.spectrum.data

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of a file upload: writes the file in chunks and tells the callback, on the main
 * thread, the percentage written so far.
 */
class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    /**
     * toMediaTypeOrNull gives null for a string it cannot parse, and the request then carries no
     * content type.
     */
    override fun contentType() = contentType.toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(4096)
        var uploaded = 0L
        FileInputStream(file).use { input ->
            val handler = Handler(Looper.getMainLooper())
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                uploaded += read
                // For a 10000-byte file, the first 4096-byte chunk gives 100*4096/10000 = 40. The
                // multiply is done in Long before the divide, and a zero length reports 100
                // instead of dividing by zero.
                val percentage = if (length == 0L) 100 else (100 * uploaded / length).toInt()
                // percentage is a new val for each chunk, so each posted callback keeps its own
                // value even when the main thread runs it later.
                handler.post { callback.onProgressUpdate(percentage) }
            }
        }
    }
}
