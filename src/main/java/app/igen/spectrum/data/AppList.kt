package app.igen.spectrum.data

import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

class AppList(
    currentApp: UserApps? = null,
    private var appIndexInProgress: Int? = 0,
    private var apps: MutableList<UserApps> = ArrayList(),
    var hiddenAppsGuads: MutableList<String>? = ArrayList()
) : DataTable() {
    companion object {
        // This is used very often. So we define this as a singleton
        val sharedData: AppList by lazy { AppList() }
        /**
         * Set by newApp; nothing in this class resets it.
         */
        var newAppCreated = false
    }

    var currentApp: UserApps? = currentApp
        /**
         * Changed only by selectApp, newApp and resetSelectedApp.
         */
        private set

    /*
        Start the datatable and initilize all apps from disk source
     */
    fun start(context: Context) {
        loadArray("appslist.json")

        // We populate the apps list with the serialised versions
        // but only if the list is greater than 0
        if (jsonArray.length() == 0) {
            // An empty or missing file leaves the in-memory list as it was.
            return
        }

        val fromJsonArray = jsonArray

        // Clears the existing apps
        apps.clear()

        for (i in 0 until fromJsonArray.length()) {
            val jo = fromJsonArray.getJSONObject(i)
            // The loop index is only passed as the indent factor; the parsed object is the same.
            val u = Gson().fromJson(jo.toString(i), UserApps::class.java)
            apps.add(u)
        }
    }

    /*
        Swaps two apps within the stored array of apps
     */
    fun swapApps(context: Context, visibleIndexToSwap: Int, newVisibleIndex: Int) {
        // This moves one app rather than swapping two: the apps in between shift by one. For
        // example, [A,B,C,D] moving 0 to 2 gives [B,C,A,D], and moving 3 to 1 gives [A,D,B,C].
        // Equal indexes change nothing, and both indexes must be in range. The indexes refer to
        // the visible list from getApps and are mapped back to apps, as in hideApp.
        val appIndexToSwap = apps.indexOf(getApps()[visibleIndexToSwap])
        val newAppIndex = apps.indexOf(getApps()[newVisibleIndex])
        val app = apps[appIndexToSwap]
        if (appIndexToSwap > newAppIndex) {
            for (i in appIndexToSwap downTo newAppIndex + 1) {
                apps[i] = apps[i - 1]
            }
        } else if (appIndexToSwap < newAppIndex) {
            for (i in appIndexToSwap until newAppIndex) {
                apps[i] = apps[i + 1]
            }
        }
        apps[newAppIndex] = app

        // Save these changes
        save()
    }

    /*
        Clears all apps from disk
     */
    fun clearAllApps(context: Context) {
        // Removing from the end avoids shifting indexes. Each app's folder is deleted after it
        // leaves the list.
        while (apps.size > 0) {
            val app = apps[apps.size - 1]
            apps.removeAt(apps.size - 1)
            app.deleteAppFolder(context)
        }
        // The file is removed, then save rewrites it holding an empty array.
        FileManager.manager.removeFile("appslist.json", context)
        save()
    }

    fun save() {
        // Set the json array to serialised array of types

        val stringArray = JSONArray()
        for (a in apps) {
            // Each app goes through Gson text so the array holds JSONObjects that DataTable can
            // write.
            val data = JSONObject(Gson().toJson(a))
            stringArray.put(data)
        }

        jsonArray = stringArray
        super.saveArray("appslist.json")
    }

    /*
        Selects a part from the array of stored apps
     */
    fun selectApp(
        context: Context,
        appIndex: Int = 0,
        completion: ((success: Boolean) -> Unit) = {}
    ) {
        // currentApp is set at once; manifest loading and the completion happen later in the
        // callback. appIndex refers to the visible list from getApps and must be in range.
        currentApp = getApps()[appIndex]
        currentApp?.checkManifest(context) { success ->
            if (success) {
                // Loads the existing manifest from the app folder when the check succeeded,
                // otherwise starts a fresh one.
                ManifestController.shared.start(currentApp?.folderName)
            } else {
                ManifestController.shared.start()
            }

            currentApp?.gotoAppFolder(context)

            // Throws if the selected app has no folderName, or if currentApp was reset before this
            // callback ran.
            ManifestController.shared.setFolderPath(currentApp?.folderName!!)
            ManifestController.shared.manifest?.cleanUpTempImages()

            completion(success)
        }
    }

    fun resetSelectedApp() {
        currentApp = null
    }

    /**
     * Subscription requests are started without waiting. The list is saved now and again after
     * each response arrives.
     */
    private fun onAppsSynched(completion: (success: Boolean) -> Unit, success: Boolean) {
        getAppsSubscriptionData()
        save()
        completion(success)
    }

    private fun doSynchronise(
        responseApps: List<UserApps>,
        context: Context,
        completion: (success: Boolean) -> Unit
    ) {
        // We populate the serverApps that only contains apps of appTypeId of 7.
        val serverApps = responseApps.filter {
            // Apps with a null appTypeId are dropped along with every type other than 7.
            it.appTypeId != null && it.appTypeId!!.toInt() == 7
        }

        // Hidden state is carried onto the server copy by guid, so an app hidden locally stays
        // hidden after sync.
        for (s in serverApps) {
            for (ap in apps) {
                if (s.userAppGuid == ap.userAppGuid) {
                    if (ap.isHidden) {
                        s.isHidden = true
                    }
                }
            }

        }
        // Keep only the local apps that already appear in the server list
        val filteredAndSortedApps = ArrayList<UserApps>()
        for (app in apps) {
            val match = serverApps.find { it.userAppGuid == app.userAppGuid }
            if (match != null) {
                filteredAndSortedApps.add(match)
            } else {
                app.deleteAppFolder(context)
            }
        }

        // Now replace the list of apps with the new sorted list
        apps = filteredAndSortedApps

        // We need to equal the local apps from the server apps so we need to delete
        // whatever is not on the server
        while (apps.size > serverApps.size) {
            val removeApp = apps[0]
            apps.removeAt(0)
            removeApp.deleteAppFolder(context)
        }

        // Here we are using a counter to wait for some asynchronous calls
        // The counter starts at one for the final call after the loop
        var counter = 1

        // This callback should be called each time an async task has finished to update the counter
        val counterCallback: () -> Unit = {
            counter--
            if (counter == 0) {
                // This should at this point means that all async tasks has finished
                onAppsSynched(completion, true)
            }
        }

        // We need to insert the new apps if any. This function is provided to insert a new app into the array
        val insertApp: (app: UserApps) -> Unit = { app ->
            apps.add(app)

            // First we create the folder for the provided app
            app.createAppFolder(context)

            // Then we check if the icon of the app is missing
            if (app.verifyIcon(context) == AppIconType.MISSING) {
                // Then we need to download the icon too, and make sure that we call the counter callback
                counter++ // We incerement the counter as a new async process started
                // And we download the icon, calling the counter callback when done
                downloadThumbnail(context, app, "icon-158x158.png", counterCallback)
            }

            // Next we check if the manifest exists and we need to make sure the counter callback is also called
            counter++ // We incerement the counter as a new async process started
            app.checkManifest(context) {
                // We call the counter callback
                counterCallback()
            }
        }

        // For each server app
        for (serverApp in serverApps) {
            // we initialise the app entry count against server apps to 0
            var appEntryCount = 0
            // Then we loop though the apps array as long as the appEntryCount is still zero and we
            // are yet to reach the the last element
            for (i in 0 until apps.size) {
                // Stops after the first match, so each server app replaces or matches at most one
                // local entry.
                if (appEntryCount > 0) {
                    break
                }

                // Get the current app from the apps array
                val currentApp = apps[i]
                // If the apps are equal
                if (UserApps.isEqual(currentApp, serverApp)) {
                    // Guids are compared as strings. The local entry is replaced only when its
                    // guid sorts before the server guid; otherwise the local entry stays and this
                    // server copy is not inserted.
                    if (currentApp.userAppGuid!!.compareTo(serverApp.userAppGuid!!) < 0) {
                        // Delete the old project folder from disk
                        currentApp.deleteAppFolder(context)

                        // Next we remove the old app
                        apps.removeAt(i)

                        // Then we insert the server app
                        insertApp(serverApp)
                    }

                    // Finally we increment the app entry count
                    appEntryCount++
                }
            }

            // If we have not inserted this server app into the local app, then do it now
            if (appEntryCount == 0) {
                // insertApp appends to the end and may start up to two async tasks that hold the
                // counter above zero.
                insertApp(serverApp)
            }
        }

        // Now the counter should be zero so we just exit this func
        counterCallback()
    }

    /*
        Synchronise data
     */
    fun synchronise(
        context: Context,
        completion: ((success: Boolean) -> Unit) = {}
    ) {
        if (getUserInfo().credentials != null) {
            // Here we get the apps from the server
            getAPI().getAppsForUser(getUserInfo().credentials!!) { success, response ->
                // Here we check and make sure the result is a success
                if (success) {
                    // Now lets make sure we have something in the response
                    if (response != null) {
                        // Lets check if the server returned data and makse sure we actually have some
                        val hasApps = response.hasApps
                        // A null hasApps, or a null response, ends the sync as a failure.
                        if (hasApps != null) {
                            if (hasApps) {
                                // userApps must be non-null whenever hasApps is true, or this
                                // throws.
                                val serverApps = response.userApps!!

                                // We process the server apps in a separate function
                                doSynchronise(serverApps, context, completion)
                            } else {
                                // Ok, so if we reach here, we need to make sure all local apps are equal to
                                // those from the server, that is an empty array
                                clearAllApps(context)
                                onAppsSynched(completion, true)
                            }
                        } else {
                            onAppsSynched(completion, false)
                        }
                    } else {
                        onAppsSynched(completion, false)
                    }
                } else {
                    onAppsSynched(completion, false)
                }
            }
        } else {
            onAppsSynched(completion, false)
        }
    }

    fun getApp(appIndex: Int? = null): UserApps? {
        if (appIndex != null) {
            // The index refers to the visible list from getApps and is not checked against its size.
            return getApps()[appIndex]
        } else {
            return currentApp
        }
    }

    fun getPublishApps(): Int {
        var publishApp = 0
        for (apps in apps) {
            if (apps.statusHexColor == "#e3b90e") {
                publishApp++
            }
        }
        return publishApp
    }

    fun getUnPublishApps(): Int {
        var unPublishApps = 0
        for (apps in apps) {
            if (apps.statusHexColor == "#e4400e") {
                unPublishApps++
            }
        }
        return unPublishApps
    }

    fun getSubscribedApps(): Int {
        var subscribedApps = 0
        for (apps in apps) {
            if (apps.statusHexColor == "#04bf14") {
                subscribedApps++
            }
        }
        return subscribedApps
    }

    fun checkAppsPublishing(): Boolean {
        for (apps in apps) {
            if (apps.publishCount != null && apps.publishCount!!.toInt() >= 10) {
                return true
            }
        }
        return false
    }

    fun checkAppsSharing(): Boolean {
        for (apps in apps) {
            if (apps.shares != null && apps.shares!!.toInt() >= 30) {
                return true
            }
        }
        return false
    }

    fun checkAppUniqueViews(): Boolean {
        for (apps in apps) {
            if (apps.totalViews != null && apps.totalViews!!.toInt() >= 50) {
                return true
            }
        }
        return false
    }

    fun checkAppsScreenCountForBadge(completion: (success: Boolean) -> Unit) {
        // Starts at -1 so the first getCount call looks at index 0. Each manifest callback calls
        // getCount again, so apps are checked one after another.
        var index: Int = -1
        fun getCount() {
            // The ready counter is kept per app
            var ready: Int = 0
            index++
            if (apps.size == 0 || index == apps.size ) {
                completion(false)
            }
            else {
                val tApp = apps[index]
                tApp.checkManifest { success ->
                    if (success) {
                        val m = Manifest()
                        m.loadFromFolder(tApp.folderName)
                        for (link in m.links) {
                            if(!link.isEmpty()) {
                                ready++
                                if (ready >= 5) {
                                    // Fires at the fifth non-empty link and ends the walk, so
                                    // the completion runs only once.
                                    completion(true)
                                    return@checkManifest
                                }
                            }
                        }
                    }
                    getCount()
                }
            }
        }

        getCount()
    }

    fun getFilledLinksCount(context: Context, completion: (count: Int) -> Unit) {
        var count = 0
        var index = -1
        fun getCount() {
            index++
            if (apps.size == 0 || index == apps.size) {
                // The count totals ready links across all apps whose manifest check succeeds.
                completion(count)
            } else {
                val tApp = apps[index]
                tApp.checkManifest(context) { success ->
                    if (success) {
                        var manifest = Manifest()
                        val json = manifest.loadFromFolder(tApp.folderName)
                        try {
                            // If parsing fails, manifest keeps what loadFromFolder put into it.
                            manifest = Gson().fromJson(json.toString(), Manifest::class.java)
                        } catch (e: JsonSyntaxException) {
                            Log.e("ManifestController:", e.message!!)
                        }
                        for (link in manifest.links) {
                            if (link.ready()) {
                                count++
                            }
                        }
                    }
                    getCount()
                }
            }
        }

        getCount()
    }

    fun checkPublishApp(): Boolean {
        for (apps in apps) {
            // Throws if any app reached before a published one has a null published value.
            if (apps.published!!) {
                return true
            }
        }
        return false
    }

    fun getTotalViews(): Int {
        var totalCount = 0
        for (apps in apps) {
            if (apps.totalViews != null) {
                totalCount += apps.totalViews!!.toInt()
            }
        }
        return totalCount
    }

    fun getTotalShares(): Int {
        var totalShareCount = 0
        for (apps in apps) {
            if (apps.shares != null) {
                totalShareCount += apps.shares!!.toInt()
            }
        }
        return totalShareCount
    }

    fun getApps(): ArrayList<UserApps> {
        // Returns a new list holding only visible apps, so its indexes differ from those of apps.
        val installedApps = ArrayList<UserApps>().apply {
            for (app in apps) {
                if (!app.isHidden) {
                    add(app)
                }
            }
        }
        return installedApps
    }

    fun getHiddenAppsCount(): Int {
        var count = 0
        for (app in apps) {
            if (app.isHidden) {
                count++
            }
        }
        return count
    }

    fun getHiddenAppsGuadsCount(): Int {
        return hiddenAppsGuads!!.count()
    }

    fun getLastHiddenApp(): String {
        return hiddenAppsGuads!!.last()
    }

    fun hideApp(index: Int) {
        // The index refers to the visible list from getApps and is mapped back to apps by guid.
        val app = getApps()[index]
        var appIndex = 0
        for (i in 0 until apps.size) {
            if (app.userAppGuid == apps[i].userAppGuid) {
                if (hiddenAppsGuads != null) {
                    hiddenAppsGuads!!.add(apps[i].userAppGuid!!)
                }
                appIndex = i
            }
        }
        apps[appIndex].isHidden = true
    }

    private fun deleteApp(context: Context, app: UserApps, completion: (success: Boolean) -> Unit) {
        val creds = getUserInfo().credentials
        creds["UserAppGuid"] = app.userAppGuid!!
        getAPI().deleteUserApp(creds as HashMap<String, String>) { success ->
            if (success) {
                // The app has been successfully deleted from the server
                // Now lets just make sure we remove the app
                app.deleteAppFolder(context)

                // Find the index of the app to remove
                var index = 0
                for (i in 0 until apps.size) {
                    if (app.userAppGuid == apps[i].userAppGuid) {
                        // We found the index
                        index = i
                    }
                }
                // Now we remove the app
                apps.removeAt(index)

                // Lets also not forget to remove it from the hidden apps guads too
                if (hiddenAppsGuads!!.size > 0) {
                    // hiddenAppsGuads is used as a stack: the last entry is popped whichever app
                    // was deleted.
                    hiddenAppsGuads!!.removeAt((hiddenAppsGuads!!.size - 1))
                }
                // and also save the apps datatable
                save()
            } else if (!success) {
                // A failed server delete makes the app visible again.
                undoHideApp(context, app.userAppGuid!!)
            }

            // Cleared on both success and failure.
            appIndexInProgress = null

            completion(success)
        }
    }

    fun deleteHiddenApps(context: Context, completion: (success: Boolean) -> Unit) {
        for (app in apps) {
            if (app.isHidden) {
                // Deletes run independently, and completion runs once per hidden app.
                deleteApp(context, app) { success ->
                    completion(success)
                }
            }
        }
    }

    fun undoHideApp(context: Context, appGuid: String = "") {
        if (appGuid != "") {
            for (i in 0 until apps.size) {
                if (apps[i].userAppGuid == appGuid) {
                    apps[i].isHidden = false
                    if (hiddenAppsGuads!!.size > 0) {
                        // Pops the last hidden guid rather than the one for appGuid.
                        hiddenAppsGuads!!.removeAt(hiddenAppsGuads!!.size - 1)
                    }
                    save()
                }
            }
        }
    }

    /**
     * The completion runs only when a response arrives. With no current app it is never called.
     */
    fun getAppSubscriptionData(completion: (success: Boolean) -> Unit) {
        if (currentApp != null) {
            val credentials = getUserInfo().credentials
            // Throws if the current app's guid is null.
            credentials["UserAppGuid"] = currentApp?.userAppGuid as String
            getAPI().getListOfPaymentProducts(credentials) { response ->
                // Set the app subscription data
                if (response != null) {
                    currentApp?.setSubscriptionData(response)

                    // All done
                    completion(true)
                }
            }
        }
    }

    private fun getAppsSubscriptionData() {
        for (app in apps) {
            val credentials = getUserInfo().credentials
            credentials["UserAppGuid"] = app.userAppGuid as String
            getAPI().getListOfPaymentProducts(credentials) { response ->
                if (response != null) {
                    app.setSubscriptionData(response)
                    save()
                }
            }
        }
    }

    fun getPreviewUrl(): String? {
        return if (currentApp == null) null else currentApp!!.appPreviewURL
    }

    /**
     * The upload result is ignored, so a failed upload returns whatever preview URL the app
     * already had.
     */
    fun generatePreview(completion: (url: String?) -> Unit) {
        setAppManifest { success ->
            completion(getPreviewUrl())
        }
    }

    private fun performPublish(completion: (success: Boolean, previewUrl: String) -> Unit) {
        // A local copy allows the null check to hold inside the async callback.
        val currentApp = currentApp
        if (currentApp != null) {
            val credentials = getUserInfo().credentials
            credentials["UserAppGuid"] = currentApp.userAppGuid as String
            getAPI().publishApplication(credentials) { success, response ->
                if (success) {
                    save()
                }
                // The preview URL is always passed as an empty string here.
                completion(success, "")
            }
        }
    }

    fun publishApp(completion: (success: Boolean, previewUrl: String) -> Unit) {
        setAppManifest { success ->
            if (success) {
                performPublish(completion)
            } else {
                completion(false, "")
            }
        }
    }

    /*
        Registers a new app with the given name
     */
    fun registerApp(
        context: Context,
        name: String = "App Name",
        requestBadge: Boolean = true,
        completion: (success: Boolean) -> Unit
    ) {
        var credentials = getUserInfo().credentials
        credentials["AppName"] = name

        // We perform the creation of the app
        getAPI().createApp(credentials, requestBadge) { success, time ->
            // Now we do something here depending on the state of the request
            if (success) {
                // The completion still reports success when no app data came back; no app is added
                // then.
                if (time != null) {
                    // We have a application data from the server...let's create an app and save it
                    newApp(time, context)
                }
            }
            completion(success)
        }
    }

    /*
        Adds a newly created app and makes it the current one
     */
    private fun newApp(app: UserApps?, context: Context) {
        // currentApp is replaced even when app is null.
        currentApp = app
        newAppCreated = true
        if (app != null) {
            apps.add(app)
            getAppSubscriptionData { }
            save()
            ManifestController.shared.start()
            app.gotoAppFolder(context)
            ManifestController.shared.setFolderPath(currentApp!!.folderName)
        }
    }

    fun setAppIcon(context: Context, image: Bitmap) {
        val app = getApp()
        app?.getPathForFileWithDirectory(context, "icon.png")?.let {
            writePNGToFile(it, image)
        }
        getApp()?.setAppIcon(context) { r1, r2 ->
        }
    }

    private fun writePNGToFile(pngPath: String, image: Bitmap) {
        // Create a new instance f the OutputStream class
        FileOutputStream(File(pngPath)).use { out ->
            image.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
    }

    fun setAppManifest(completion: (success: Boolean) -> Unit) {
        if (currentApp == null) {
            completion(false)
        } else {
            val credentials = getUserInfo().credentials
            credentials["UserAppGuid"] = currentApp?.userAppGuid.toString()
            val manifest = ManifestController.shared.manifest
            if (manifest != null) {
                getAPI().setAppManifest(manifest, credentials) { success, response ->
                    if (success) {
                        // Fields are copied from the response, so a null response clears them
                        // while success is still reported.
                        currentApp?.appPreviewURL = response?.appPreviewURL
                        currentApp?.appManifestURL = response?.appManifestURL
                        currentApp?.appURL = response?.appURL
                        currentApp?.LastUpdatedUTC = response?.LastUpdatedUTC
                        completion(true)
                    } else {
                        completion(false)
                    }
                }
            } else {
                completion(false)
            }
        }
    }

    fun downloadThumbnail(
        context: Context,
        app: UserApps,
        thumbnailName: String,
        completion: () -> Unit
    ) {
        // Without assetsPathUrl nothing is downloaded and the completion is called at once.
        val pathUrl = app.assetsPathUrl
        if (pathUrl != null) {
            var path: String
            // A server-supplied icon URL takes priority over the asset path plus thumbnailName.
            if (app.appIconUrl != null) {
                path = app.appIconUrl!!
            } else {
                path = "$pathUrl/$thumbnailName"
            }
            val namePath = app.getPathForFileWithDirectory(context, "icon.png")
            // The file is always saved as icon.png in that app's directory.
            val directory = namePath.replace("icon.png", "")
            getAPI().downloadFile(path, directory, "icon.png") {
                completion()
            }
        } else {
            completion()
        }
    }

    fun checkAppSubscription(): Boolean {
        for (app in apps) {
            val sub = app.isSubscribed
            if (sub != null && sub.toBoolean()) {
                return true
            }
        }
        return false
    }
}
