/*
 * Models one user app, with server fields mapped by Gson through SerializedName, and ties it to a
 * private folder named "App-<guid>!" under the documents directory. The path helpers build every
 * folder and file location from folderName. checkManifest, verifyIcon and setAppIcon use those
 * paths with FileManager and the getAPI client to fetch the manifest, classify the local icon and
 * upload it. userAppGuid drives all of these paths, and a successful setAppIcon writes the new
 * appIconUrl that verifyIcon later compares.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.modals.Product
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class UserApps(
        private var _class: String = "App",
        private var lastUpdatedUTC : String? = null,
        @Transient private var json: JSONObject = JSONObject(),

        var categoryId: String = "bu",
        var category: String= "business",

        // fields
        @SerializedName("StatusHexColor") var statusHexColor: String? = null ,
        @SerializedName("DaysLeft") var daysLeft: String? = null ,
        @SerializedName("AppManifestURL") var appManifestURL: String? = null,
        @SerializedName("AppTypeId") var appTypeId: String? = null ,
        @SerializedName("AppURL") var appURL: String? = null ,
        @SerializedName("TotalViews") var totalViews: String?= null ,
        @SerializedName("AppPreviewURL") var appPreviewURL: String?= null ,
        @SerializedName("UserAppGuid") var userAppGuid: String?= null ,
        @SerializedName("AppName") var appName: String? = null ,
        var isSubscribed : String? = null ,
        @SerializedName("AppIconUrl") var appIconUrl: String? = null ,
        @SerializedName("Version") var version: String? = null ,
        @SerializedName("Published") var published: Boolean? = null,
        var publishCount: Int? = null,
        @SerializedName("AppStatusId") var appStatusId: String? = null ,
        @SerializedName("AppleReview") var appleReview: String? = null ,
        @SerializedName("AssetsPathUrl") var assetsPathUrl: String? = null ,
        @SerializedName("Shares") var shares: String? = null ,
        var LastUpdatedUTC : String? = null ,
        @SerializedName("AppCategory") var appCategory: String? = null ,

        var products: List<Product> = emptyList(),
        var isHidden: Boolean = false) {

    // Reads the private lastUpdatedUTC rather than the public LastUpdatedUTC, and the !! throws if
    // it is still null.
    val date: String
        get() = lastUpdatedUTC!!

    val folderName: String
        get() {
            // A guid of "abc" gives "App-abc!", and a null guid gives the literal "App-null!", so
            // all app folders share one naming scheme.
            return "App-$userAppGuid!"
        }

    private fun getIconUri(context: Context): Uri? =
        FileManager.manager.getPath("$folderName/icon.png", context)


    // An appTypeId of "1" gives true and null gives false, but a non-numeric id makes toInt throw
    // NumberFormatException.
    private val isApperApp: Boolean
        get() = appTypeId?.toInt() == 1


    companion object {

   /**
    * verifyIcon treats this URL the same as having no icon URL, so it reports DEFAULT.
    */
   val defaultIconUrl = "https://files.example/public/templatedata/images/Icon-158x158.png"
        val deviceIconName = "icon-158x158.png"
        val iconServerFileName = "icon-512x512.png"

        /**
         * Compares userAppGuid only, so two apps that both have a null guid count as equal.
         */
        fun isEqual(app1: UserApps, app2: UserApps): Boolean {
            return app1.userAppGuid == app2.userAppGuid
        }
    }


    fun getFolderNameWithDirectory(context: Context?=null): String {
        // the application context is used regardless of the passed context
        val rootDirectory = SpectrumApplication.getAppContext().getDir(Environment.DIRECTORY_DOCUMENTS, 0)
        // For guid "abc" this yields "<documents dir>/App-abc!".
        return rootDirectory.absolutePath + "/" + folderName
    }

    // For "icon.png" this returns the relative "App-abc!/icon.png". An empty name returns a
    // message string instead of a path, so callers must check for it.
    fun getPathForFile(filename: String): String {
        if (filename != ""){
            return "$folderName/$filename"}
        else{
            return "File path is not valid."}
    }

    // Unlike getFolderNameWithDirectory, this resolves the root from the context that is passed
    // in.
    fun getPathForFileWithDirectory(context: Context, filename: String): String {
        if (filename != ""){
            val rootDirectory = context.getDir(Environment.DIRECTORY_DOCUMENTS, 0)
            return rootDirectory.absolutePath + "/" + getPathForFile(filename)}
        else{
            return "File path is not valid."}
    }

    // Returns the path part of the Uri that FileManager resolves for "<folder>/icon.png", or null
    // when no Uri is found.
    fun getIconImage(context: Context): String? {
        var newIconUri = getIconUri(context)
        val iconPath = if (newIconUri != null) {
            newIconUri = getIconUri(context)
            newIconUri?.path
        } else {
            null
        }
        return  iconPath
    }


    fun setSubscriptionData(list: List<Product>) {
        this.products = list
    }

    // Builds the same absolute folder path as getFolderNameWithDirectory, but from the given
    // context.
    fun createAppFolder(context: Context) {
        val folderNameWithDirectory = context.getDir(Environment.DIRECTORY_DOCUMENTS, 0).absolutePath + "/" + folderName
        FileManager.manager.createDirectoryIfNotExisted(folderNameWithDirectory)
    }

    // Passes only the relative folder name, so FileManager resolves it against the context.
    fun deleteAppFolder(context: Context) {
        FileManager.manager.removeFile(folderName, context)
    }

    fun gotoAppFolder(context: Context) {
        val folderNameWithDirectory = getFolderNameWithDirectory(context)
        FileManager.manager.changeDirectory(context, folderNameWithDirectory)
    }

    // The completion runs exactly once. Apper apps get false without any disk check, an existing
    // manifest.json gives true, a null appManifestURL gives false, and otherwise the outcome of
    // the download is passed on.
    fun checkManifest(context: Context? = null, isAfterCopy: Boolean = false, completion: (Boolean) -> Unit) {
        val folderNameWithDirectory = getFolderNameWithDirectory(context)
        var zipManifest = false
        if (isApperApp) {
            completion(false)
        } else if (FileManager.manager.fileExists("$folderNameWithDirectory/manifest.json")) {
            completion(true)
        } else {
            appManifestURL?.let {
                var saveURL = folderNameWithDirectory
        // When the URL contains ".zip" the download goes to "<folder>/manifest.zip"; otherwise the
        // folder itself is the target.
        if (it.indexOf(".zip") != -1) {
            saveURL += "/manifest.zip"
            zipManifest = true
        }
        getAPI().downloadFile(appManifestURL!!, saveURL, "/manifest.json") { success ->
            completion(success)
        }
    } ?: completion(false)
    }
    }

    // Returns USERDEFINED, with the file path stored on the constant, when a custom icon URL
    // exists and the file is on disk. It returns MISSING when the URL exists but the file does
    // not, and DEFAULT otherwise.
    fun verifyIcon(context: Context): AppIconType {
        val iconPath = "${getFolderNameWithDirectory(context)}/$deviceIconName"
        return if (appIconUrl != null && appIconUrl != "" && appIconUrl != defaultIconUrl) {
            if (FileManager.manager.fileExists(iconPath)) {
                val typeArg =  AppIconType.USERDEFINED
                typeArg.setTypeArgs(iconPath)
                typeArg
            } else {
                AppIconType.MISSING
            }
        } else {
            AppIconType.DEFAULT
        }
    }

    fun setAppIcon(context: Context, completion: (Boolean, JSONObject) -> Unit
    ) {
        val credentials = getUserInfo().credentials
        val filename = iconServerFileName
        val imageFilePath = getPathForFileWithDirectory(context, "icon.png")
        // Adds the upload fields to the credentials map from getUserInfo before the request is
        // made.
        credentials["FileType"] = "png"
        credentials["FileName"] = filename
        // The cast throws if userAppGuid is null.
        credentials["UserAppGuid"] = userAppGuid as String
        getAPI().ImageUpload(
                Uri.parse(imageFilePath),
                filename,
                "png", credentials, {}
        ) { success, dataDict ->
            if (success) {
                // Only a successful upload replaces appIconUrl, which changes what verifyIcon
                // reports afterwards.
                appIconUrl = dataDict?.get("ImageURL")
            }
            // A null response becomes an empty JSONObject, so the callback always receives an
            // object.
            completion(success, JSONObject(dataDict ?: emptyMap<String, String>()))
        }
    }

    fun hasSubscriptionStatus(): Boolean {
        val appStatus = appStatusId?.toInt()
        val userStatus = getUserInfo().userStatusId?.toInt()
        // True when either the app status is 15 or the user status is 9. A non-numeric id makes
        // toInt throw.
        return appStatus == 15 || userStatus == 9

    }
}
