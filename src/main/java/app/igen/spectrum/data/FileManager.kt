package app.igen.spectrum.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Files of the app under its private documents directory (Context.getDir(DIRECTORY_DOCUMENTS)):
 * relative names resolve there, absolute paths are used as they are.
 */
class FileManager {

    companion object {
        val manager: FileManager by lazy { FileManager() }
    }

    /** The directory last changed to; created if missing. */
    var currentDirectory: String? = null
        private set

    fun getDocumentDirectory(context: Context): String {
        return context.getDir(Environment.DIRECTORY_DOCUMENTS, Context.MODE_PRIVATE).absolutePath
    }

    /** The file's Uri under the documents directory, whether it exists or not. */
    fun getPath(filename: String, context: Context): Uri? {
        val file = File(getDocumentDirectory(context), filename)
        file.parentFile?.mkdirs()
        return Uri.fromFile(file)
    }

    /** The Uri itself when its file exists, else null. */
    fun fileExistsAtPath(path: Uri): Uri? {
        val filePath = path.path ?: return null
        return if (File(filePath).exists()) path else null
    }

    fun fileExists(path: String): Boolean = File(path).exists()

    fun createDirectoryIfNotExisted(path: String): Boolean {
        val directory = File(path)
        return directory.isDirectory || directory.mkdirs()
    }

    /** Removes a file or a whole folder under the documents directory. */
    fun removeFile(name: String, context: Context): Boolean {
        return File(getDocumentDirectory(context), name).deleteRecursively()
    }

    fun changeDirectory(context: Context, path: String): Boolean {
        val created = createDirectoryIfNotExisted(path)
        if (created) currentDirectory = path
        return created
    }

    fun renameFile(oldPath: String, newPath: String): Boolean {
        return File(oldPath).renameTo(File(newPath))
    }
}
