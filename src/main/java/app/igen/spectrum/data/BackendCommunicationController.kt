/*
 * A single shared controller sends the app's backend requests through Retrofit and reports each
 * outcome through a caller-supplied completion lambda, called from the Retrofit callback. Most
 * request methods follow the same steps: add the app identifier to the caller's parameter map,
 * build a fresh APIInterface from APIClient, enqueue the call, and show the alert for code 0 when
 * the failure is a NoConnectivityException. Account calls first run AdvertisingAsyncTask to get a
 * device id, and only then send the request. They pass the response through getResponse, which
 * decides success and shows an alert on failure. Alerts go through showAlertWithAPICode, which
 * looks up string resources named after a numeric code and uses isAlertPresented so that a second
 * alert is dropped while one is showing. Downloads stream a body to disk with
 * writeResponseBodyToFile, and uploads report progress through a listener stored on the instance
 * before the request starts.
 */
package app.igen.spectrum.data

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.alert.sheet.AlertFragment
import app.igen.spectrum.R
import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.data.network.NoConnectivityException
import app.igen.spectrum.data.responseModels.AppsResponse
import app.igen.spectrum.data.responseModels.IconCategories
import app.igen.spectrum.data.responseModels.SVGIcon
import app.igen.spectrum.data.responseModels.UserResponse
import app.igen.spectrum.modals.Product
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance holds mutable state shared by every request: apiInterface, progressListener, the
 * alert flag and the notification fields. Calls made from different places see and change the same
 * values.
 */
class BackendCommunicationController {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once on first access
         * and every caller gets that same object.
         */
        val sharedController: BackendCommunicationController by lazy {
            BackendCommunicationController()
        }
    }

    /**
     * Put into every request map under the key "AppGuid", sent as the first text part of uploads,
     * and passed directly to the icon and resize endpoints.
     */
    private var appGuid: String = "YOUR_APP_GUID"
    /**
     * A getter, so the value is rebuilt from APIClient's base URL on each read. uploadFile appends
     * "/" and the function name to it.
     */
    private val serverFunctionsURL: String get() = APIClient.getBaseUrl() + "function"
    private val gmsAddressUrl = "https://maps.googleapis.com/maps/api/geocode/json?key=YOUR_API_KEY&address="
    private val gmsOriginUrl = "https://maps.googleapis.com/maps/api/directions/json?key=YOUR_API_KEY&origin="
    /**
     * Every request method replaces this with a newly created interface before it enqueues a call.
     * Callbacks receive their own Call object, so replacing the interface later does not affect
     * calls that are already queued.
     */
    private var apiInterface: APIInterface? = null
    private val debug = true
    /**
     * These totals start at 1 rather than 0, so the division by totalFileLength in ProgressUpdater
     * never divides by zero.
     */
    private var totalFileLength: Long = 1L
    private var totalFileUploaded: Long = 1L
    /**
     * Set by UserImageUpload and ImageUpload just before uploadFile runs. It is invoked with !!,
     * so it must be set before any progress is reported. A later upload replaces the listener of
     * an earlier one that is still running.
     */
    private var progressListener: ((Double) -> Unit)? = null
    /**
     * Only one alert is shown at a time. The flag is set before the activity is checked. With no
     * activity, nothing is shown and the flag is cleared again.
     */
    private var isAlertPresented = false
    /**
     * When this is non-null, registration and login copy its PushId, TagGuid and CloudId into the
     * request parameters.
     */
    private var notification: NotificationDetails? = null


    /**
     * Returns true only for a 2xx response whose body result parses as true. A 2xx response with
     * any other result shows the alert for the body's errorCode. A non-2xx response builds an
     * error JSON from the HTTP status, which invalidResponse maps to an alert code. For example,
     * status 500 gives ErrorCode "500", which falls through to code 100, so the alert uses
     * api_100_title.
     */
    fun getResponse(response: Response<UserResponse>): Boolean {
        if (response.isSuccessful) {
            val body = response.body()
            // parseBoolean accepts only "true", ignoring case. A null result becomes the text
            // "null" through toString and counts as failure.
            if (java.lang.Boolean.parseBoolean(body?.result.toString())) {
                return true
            } else {
                // The server's errorCode must be an integer string, because it selects the alert's
                // string resources. Integer.parseInt throws otherwise.
                showErrorMessage(Integer.parseInt(body?.errorCode!!)) {}
                return false
            }
        } else {
            // org.json accepts single-quoted names and values. String concatenation turns a null
            // errorBody into the text "null", and invalidResponse checks for exactly that text.
            val jsonObject = JSONObject("{'ErrorCode': '" + response.code() + "', 'ErrorMessage':'" + response.errorBody() + "'}") // this is the entire error json
            invalidResponse(jsonObject)
        }
        return false
    }

    /**
     * Looks up string resources named from the code. Code 1001 reads api_1001_title and
     * api_1001_description. Each code shown needs both resources: getIdentifier returns 0 for a
     * missing name, and getString(0) then throws.
     */
    private fun showAlertWithAPICode(code: Int, listener: () -> Unit = {}) {
        if (!isAlertPresented) {
            isAlertPresented = true
            // The application object is cast to SpectrumApplication. Its delegate activity
            // supplies the resources, the package name and the fragment manager used for the
            // alert.
            val context = SpectrumApplication.getAppContext().applicationContext as SpectrumApplication

            val activity: AppCompatActivity? = context.delegate

            if (activity != null) {
                val title = "api_" + code + "_title"
                val description = "api_" + code + "_description"
                val titleString = activity.getString(activity.resources.getIdentifier(title, "string", activity.packageName))
                val descriptionString = activity.getString(activity.resources.getIdentifier(description, "string", activity.packageName))

                //to remove older Fragment alerts
                for (fragment in activity.supportFragmentManager.fragments) {
                    // Only earlier alerts held by the support manager are removed. Each removal is
                    // its own commit, and commit() is asynchronous, so the removals are applied
                    // later on the main thread.
                    if (fragment is AlertFragment) {
                        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }

                // shows the alert on the main thread after a short delay
                val controller = this
                // The alert is posted to the main looper 500 ms later. The removal commits above
                // were queued to that same looper with no delay, so they run before the new alert
                // is added.
                Handler(Looper.getMainLooper()).postDelayed({
                    AlertFragment.show(AlertFragment.AlertType.WARNING,
                            activity.supportFragmentManager,
                            AlertFragment.defaultCode,
                            titleString, false, descriptionString,
                            activity.getString(R.string.ok),
                            object : AlertFragment.AlertListener {
                                // Runs the caller's listener first and then clears the flag. Until
                                // an alert is dismissed, every later call to showAlertWithAPICode
                                // is ignored.
                                override fun onDismiss(fragment: AlertFragment, continueFlag: Boolean) {
                                    listener()
                                    controller.setAlertPresented(false)
                                }

                                override fun onBottomClick(fragment: AlertFragment) {
                                }

                                override fun onOtherButtonClick(fragment: AlertFragment, index: Int) {
                                }

                            })
                }, 500)
            } else {
                isAlertPresented = false
            }

        }
    }

    /**
     * Streams the body into File(outputDirPath, fileName) in 4096-byte chunks. FileOutputStream
     * truncates any existing file, so old content is replaced. isCompleted(true) is called only
     * when read returns -1, which happens before the flush and close. An IOException returns false
     * without calling isCompleted.
     */
    fun writeResponseBodyToFile(fileName: String, outputDirPath: String,
                                body: ResponseBody,
                                isCompleted: (Boolean) -> Unit): Boolean {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val fileReader = ByteArray(4096)
            // contentLength is -1 when the length is unknown. It is used only in the progress log.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            val file = File(outputDirPath, fileName)
            // createNewFile needs the parent directory to exist. If it does not, the IOException
            // is caught below and the method returns false.
            if (!file.exists()) file.createNewFile()
            inputStream = body.source().inputStream()
            outputStream = FileOutputStream(file)

            while (true) {
                // read returns the number of bytes filled, up to 4096. Only that many bytes are
                // written, so a short final chunk is not padded.
                val read = inputStream!!.read(fileReader)

                if (read == -1) {
                    isCompleted(true)
                    break
                }

                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                Log.d("", "file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()

            return true
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close()

                } catch (e: IOException) {
                    e.printStackTrace()

                    return false
                }

            }
        }
    }

    /**
     * Decides success without showing an alert for a 2xx response. A UserResponse uses its parsed
     * result, an AppsResponse uses getResult(), and any other non-null body counts as success. A
     * non-2xx response does show an alert through invalidResponse, and returns false with the
     * error JSON as the payload.
     */
    fun getSilentResponse(response: Response<Any>): SilentResponse {
        if (response.isSuccessful) {
            val body = response.body()
            if (body is UserResponse) {
                val isSuccess = java.lang.Boolean.parseBoolean(body.result)
                return SilentResponse(isSuccess, body)
            }

            if (body is AppsResponse) {
                val apps = body.getResult()
                return SilentResponse(apps, body)
            }
            return SilentResponse(true, body!!)
        } else {
            val error = JSONObject("{'ErrorCode': '" + response.code() + "', 'ErrorMessage':'" + response.errorBody() + "'}")
            invalidResponse(error)
            return SilentResponse(false, error)
        }
    }


    /**
     * Maps an error JSON to an alert code. -1009 maps to 0, the same code used for no
     * connectivity. -1001 maps to 1001. Everything else maps to 100. The first two apply only when
     * ErrorMessage is not the literal text "null". ErrorCode must parse as an integer, so a status
     * such as 404 from getResponse becomes code 100.
     */
    private fun invalidResponse(obj: JSONObject) {
        val code: Int
        if (obj.get("ErrorCode").toString().toInt() == -1009 && obj.get("ErrorMessage").toString() != "null") {
            code = 0
        } else if (obj.get("ErrorCode").toString().toInt() == -1001 && obj.get("ErrorMessage").toString() != "null") {
            code = 1001
        } else {
            code = 100
        }

        showAlertWithAPICode(code)
    }

    /**
     * Sends a multipart request with six text parts and the file under the form name "Image". The
     * filename argument names the file part, and the text parts carry the map's values. A success
     * delivers result together with the returned ImageURL and LastUpdatedUTC. A transport failure
     * or a non-2xx response completes with false and null.
     */
    private fun uploadFile(function: String, file: File, filename: String, filetype: String, map: Map<String, String>, completion: (Boolean, Map<String, String>?) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        val imgMediaType = "multipart/form-data".toMediaTypeOrNull()

        val fileBody = UploadRequestBody(file, "multipart/form-data", object : UploadRequestBody.UploadCallback {
            override fun onProgressUpdate(percentage: Int) {
                // UploadRequestBody reports an integer percentage, which is converted to Double
                // for the stored listener.
                progressListener!!.invoke(percentage.toDouble())
            }

        })
        val app = RequestBody.create(imgMediaType, appGuid)
        // A missing map key gives null, and toString on null gives the text "null". That text is
        // sent as the part's value.
        val userguid = RequestBody.create(imgMediaType, map["UserGuid"].toString())
        val devicetoken = RequestBody.create(imgMediaType, map["DeviceToken"].toString())
        val userappsguid = RequestBody.create(imgMediaType, map["UserAppGuid"].toString())
        val filenametemp = RequestBody.create(imgMediaType, map["FileName"].toString())
        val filetypetemp = RequestBody.create(imgMediaType, map["FileType"].toString())
        val filePart = MultipartBody.Part.createFormData("Image", filename, fileBody)
        // The function name is appended after a slash. For example, ImageUpload posts to
        // serverFunctionsURL + "/ImageUpload".
        val functions = serverFunctionsURL + "/" + function
        apiInterface!!.uploadFile(functions, app, userguid, devicetoken, userappsguid, filenametemp, filetypetemp, filePart).enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, e: Throwable) {
                if (e is NoConnectivityException) {
                    showAlertWithAPICode(0)
                }

                completion(false, null)
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    var result = false
                    if (responseBody != null) {
                        val json: JsonObject = responseBody.asJsonObject
                        // The response must be a JSON object containing result, ImageURL and
                        // LastUpdatedUTC. Each value is read with !!, so a missing key throws
                        // inside the callback.
                        result = json.get("result")!!.asBoolean
                        val imageURL = json.get("ImageURL")!!.asString
                        val lastUpdatedUTC = json.get("LastUpdatedUTC")!!.asString

                        val mutableMap = mutableMapOf<String, String>()

                        mutableMap.put("ImageURL", imageURL)
                        mutableMap.put("LastUpdatedUTC", lastUpdatedUTC)

                        completion(result, mutableMap)
                    }
                } else {
                    completion(false, null)
                }
            }
        })

    }


    /**
     * Changes the caller's map in place: it adds AppGuid, the notification fields and DeviceId.
     * The device id comes from AdvertisingAsyncTask. When that id is null, no request is sent and
     * completion is not called.
     */
    fun userRegistration(bodyParams: HashMap<String, String>,
                         context: Context,
                         completion: (Boolean, UserResponse?) -> Unit) {

        bodyParams.put("AppGuid", appGuid)
        if (notification != null) {
            bodyParams.put("PushId", notification!!.PushId)
            bodyParams.put("TagGuid", notification!!.TagGuid)
            bodyParams.put("CloudId", notification!!.CloudId)
        }
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        AdvertisingAsyncTask(context) {
            if (it != null) {
                bodyParams.put("DeviceId", it)
                // Each callback sends a no-connectivity failure to alert code 0, cancels the call
                // and completes with false and null.
                apiInterface?.userRegistration(bodyParams)?.let { call ->
                    call.enqueue(object : Callback<UserResponse> {
                        override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                            if (e is NoConnectivityException) {
                                showAlertWithAPICode(0)
                            }
                            call.cancel()
                            completion(false, null)
                        }

                        override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                            // Retrofit gives a null body for non-2xx responses; those go on to
                            // getResponse, which shows the error and completes with false. The
                            // methods below complete with false on a null body.
                            if (response.body() == null && response.isSuccessful) {
                                return
                            }

                            // The apply block returns only from onResponse, so completion runs
                            // exactly once here, with getResponse's verdict and the body, which
                            // may be null.
                            completion(getResponse(response), response.body())
                                    .apply { return }
                        }
                    })
                }
            }
        }.execute()

    }

    /**
     * Same sequence as userRegistration, sent to the social registration endpoint: the map gets
     * the app and notification fields, then DeviceId, then the request is enqueued.
     */
    fun socialUserRegistration(bodyParams: HashMap<String, String>,
                               context: Context,
                               completion: (Boolean, UserResponse?) -> Unit) {

        bodyParams.put("AppGuid", appGuid)
        if (notification != null) {
            bodyParams.put("PushId", notification!!.PushId)
            bodyParams.put("TagGuid", notification!!.TagGuid)
            bodyParams.put("CloudId", notification!!.CloudId)
        }
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        AdvertisingAsyncTask(context) {
            if (it != null) {
                bodyParams.put("DeviceId", it)
                apiInterface?.socialUserRegister(bodyParams)?.let { call ->
                    call.enqueue(object : Callback<UserResponse> {
                        override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                            if (e is NoConnectivityException) {
                                showAlertWithAPICode(0)
                            }
                            call.cancel()
                            completion(false, null)
                        }

                        override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                            if (response.body() == null && response.isSuccessful) {
                                return
                            }

                            completion(getResponse(response), response.body())
                                    .apply { return }
                        }
                    })
                }
            }
        }.execute()
    }

    /**
     * Same sequence as userRegistration for device login. If the device id is null, no request is
     * made and completion is not called.
     */
    fun userDeviceLogin(params: HashMap<String, String>, context: Context, completion: (Boolean, UserResponse?) -> Unit) {

        params.put("AppGuid", appGuid)
        if (notification != null) {
            params.put("PushId", notification!!.PushId)
            params.put("TagGuid", notification!!.TagGuid)
            params.put("CloudId", notification!!.CloudId)
        }
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        AdvertisingAsyncTask(context) {
            if (it != null) {
                params.put("DeviceId", it)
                apiInterface?.userDeviceLogin(params)?.let { call ->

                    call.enqueue(object : Callback<UserResponse> {
                        override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                            if (e is NoConnectivityException) {
                                showAlertWithAPICode(0)
                            }
                            call.cancel()
                            completion(false, null)
                        }

                        override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                            if (response.body() == null && response.isSuccessful) {
                                return
                            }

                            completion(getResponse(response), response.body())
                                    .apply { return }
                        }
                    })
                }
            }
        }.execute()
    }

    /**
     * Sends directly, with no device id step, so completion is reached on every path except a 2xx
     * response with no body.
     */
    fun userEmailCheck(bodyParams: HashMap<String, String>, completion: (Boolean, UserResponse?) -> Unit) {

        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        bodyParams.put("AppGuid", appGuid)
        apiInterface?.getDataUser(bodyParams)?.let { call ->

            call.enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(false, null)
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.body() == null && response.isSuccessful) {
                        return
                    }

                    completion(getResponse(response), response.body())
                            .apply { return }
                }
            })
        }
    }

    /**
     * Uses the application context for the device-id lookup. If the id is null, call stays null,
     * the safe call skips enqueue, and completion is not called.
     */
    fun passwordReset(bodyParams: HashMap<String, String>, completion: (Boolean, UserResponse?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        AdvertisingAsyncTask(SpectrumApplication.getAppContext()) {
            var call: Call<UserResponse>? = null
            if (it != null) {
                bodyParams.put("DeviceId", it)

                call = apiInterface?.passwordReset(bodyParams)
            }

            call?.enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }

                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.body() == null && response.isSuccessful) {
                        return
                    }

                    completion(getResponse(response), response.body())
                            .apply { return }
                }
            })
        }.execute()
    }

    /**
     * Sends the caller's map with AppGuid added. The result and any alert come from getResponse.
     */
    fun changeUserData(bodyParams: HashMap<String, String>, completion: (Boolean, UserResponse?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.changeUserData(bodyParams)?.let { call ->

            call.enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.body() == null && response.isSuccessful) {
                        return
                    }

                    completion(getResponse(response), response.body())
                            .apply { return }
                }
            })
        }
    }

    /**
     * Does not use getResponse, so server-side failures show no alert. A null body, which includes
     * every non-2xx response, completes with false. Otherwise the result text is parsed with
     * parseBoolean.
     */
    fun deleteUserApp(params: HashMap<String, String>, completion: (Boolean) -> Unit) {
        params.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.deleteUserApp(params)?.enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, e: Throwable) {
                if (e is NoConnectivityException) {
                    showAlertWithAPICode(0)
                }
                call.cancel()
                completion(false)
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.body() == null) {
                    return completion(false)
                }
                val body = response.body()

                completion(java.lang.Boolean.parseBoolean(body!!.result))
            }
        })
    }


    fun unpublishApplication(bodyParams: MutableMap<String, String>, completion: (Boolean) -> Void) {
        bodyParams.put("AppGuid", appGuid)
    }

    /**
     * Passes url unchanged to the download endpoint and writes the body to filePath/filename with
     * writeResponseBodyToFile.
     */
    fun downloadFile(url: String, filePath: String, filename: String, completion: (Boolean) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.downloadFile(url)?.let { call ->

            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        // A null body completes with false. The let below is then skipped, because
                        // it runs only on a non-null body.
                        if (response.body() == null) {
                            Log.d("BackendCommunication", "Failed to load json.")
                            completion(false)
                        }
                        response.body()?.let {
                            // reported records whether writeResponseBodyToFile reached the end of
                            // the stream and already called completion. An IOException while
                            // reading leaves written false and reported false, so
                            // completion(false) runs once. A close failure after the end gives
                            // written false and reported true, so only the earlier
                            // completion(true) is delivered.
                            var reported = false
                            val written = writeResponseBodyToFile(filename, filePath, it) {
                                reported = true
                                completion(it)
                            }
                            if (!written && !reported) completion(false)
                        }

                    } catch (e: Exception) {
                        completion(false)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(false)
                }
            })
        }
    }

    /**
     * Success comes from the body's getResult(). A null body completes with false and null, and a
     * body is delivered with status 200.
     */
    fun getAppsForUser(params: MutableMap<String, String>, completion: (Boolean, AppsResponse?) -> Unit) {
        params.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.getAppsForUser(params)?.let { call ->

            call.enqueue(object : Callback<AppsResponse> {
                override fun onFailure(call: Call<AppsResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<AppsResponse>, response: Response<AppsResponse>) {
                    if (response.body() == null) {
                        return completion(false, null)
                    }
                    if (response.code() == 200) {

                        val body = response.body()
                        completion(body!!.getResult(), body)
                    }
                }
            })
        }
    }

    /**
     * Completes with the product list when a body is present. Status 404 and transport failures
     * complete with null.
     */
    fun getListOfPaymentProducts(bodyParams: MutableMap<String, String>, completion: (List<Product>?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.getPaymentProducts(bodyParams)?.let { call ->

            call.enqueue(object : Callback<List<Product>> {
                override fun onFailure(call: Call<List<Product>>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(null)
                }

                override fun onResponse(call: Call<List<Product>>, response: Response<List<Product>>) {
                    if (response.code() == 404) {
                        Log.d("BackendCommunication", "Failed to load json.")
                        completion(null)
                    }
                    response.body()?.let {
                        completion(it)
                    }
                }
            })
        }
    }

    fun getRouteResponse(url: String, completion: (JSONObject?) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        // The request goes to the app's backend: the URL's path and query on the base URL.
        val routeUrl = APIClient.getBaseUrl() + url.substringAfter("://").substringAfter("/")
        apiInterface?.getRoute(routeUrl)?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, e: Throwable) {
                if (e is NoConnectivityException) {
                    showAlertWithAPICode(0)
                }
                completion(null)
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.body() == null) {
                    Log.d("BackendCommunication", "Failed to load json.")
                    completion(null)
                }
                response.body()?.let {
                    // asJsonObject requires the body to be a JSON object. It is copied into an
                    // org.json JSONObject through its string form.
                    val jsonObject = it.asJsonObject
                    val json = JSONObject(jsonObject.toString())
                    completion(json)
                }

            }


        })

    }

    /**
     * Categories are requested with appGuid alone. A non-null body completes with true and the
     * list.
     */
    fun getSVGIconCategories(completion: (Boolean, List<IconCategories>?) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.getSVGIconCategories(appGuid)?.let { call ->

            call.enqueue(object : Callback<List<IconCategories>> {
                override fun onFailure(call: Call<List<IconCategories>>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(false, null)
                }

                override fun onResponse(call: Call<List<IconCategories>>, response: Response<List<IconCategories>>) {
                    if (response.body() == null) {
                        Log.d("BackendCommunication", "Failed to load json.")
                        completion(false, null)
                    }
                    // The cast only gives the result a nullable type. The null check decides
                    // whether a success is reported.
                    val body = response.body() as List<IconCategories>?
                    if (body != null) {
                        completion(true, body)
                    }
                }

            })
        }

    }

    /**
     * Requests the icons of one category for this app. A non-null body completes with true and the
     * list.
     */
    fun getSVGIcons(category: Int, completion: (Boolean, List<SVGIcon>?) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.getSVGIcons(appGuid, category)?.let { call ->

            call.enqueue(object : Callback<List<SVGIcon>> {
                override fun onFailure(call: Call<List<SVGIcon>>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(false, null)
                }

                override fun onResponse(call: Call<List<SVGIcon>>, response: Response<List<SVGIcon>>) {
                    if (response.body() == null) {
                        Log.d("BackendCommunication", "Failed to load json.")
                        completion(false, null)
                    }
                    val body = response.body() as List<SVGIcon>?
                    if (body != null) {
                        completion(true, body)
                    }
                }

            })
        }

    }

    /**
     * Any non-null body counts as success. Its result field is not read here, unlike
     * getAppsForUser.
     */
    fun confirmSubscription(bodyParams: MutableMap<String, String>, completion: (Boolean, AppsResponse?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.confirmSubscription(bodyParams)?.let { call ->

            call.enqueue(object : Callback<AppsResponse> {
                override fun onFailure(call: Call<AppsResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    completion(false, null)
                }

                override fun onResponse(call: Call<AppsResponse>, response: Response<AppsResponse>) {
                    if (response.code() == 404) {
                        Log.d("BackendCommunication", "Failed to load json.")
                        completion(false, null)
                    }
                    response.body()?.let {

                        completion(true, it)
                    }
                }

            })
        }

    }

    /**
     * AppGuid is added to the map, but the endpoint receives appGuid and each field as separate
     * arguments. A missing key is sent as the text "null".
     */
    fun resizeImage(bodyParams: MutableMap<String, String>, completion: (Boolean, JsonObject?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)

        apiInterface?.resizeImage(appGuid, bodyParams["UserGuid"].toString(),
                bodyParams["UserAppGuid"].toString(),
                bodyParams["DeviceToken"].toString(),
                bodyParams["ImageUrl"].toString(),
                bodyParams["Width"].toString(),
                bodyParams["Height"].toString(),
                bodyParams["FileName"].toString(),
                bodyParams["FileType"].toString())?.let { call ->

            call.enqueue(object : Callback<JsonElement> {
                override fun onFailure(call: Call<JsonElement>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }

                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    if (response.body() == null) {
                        return completion(false, null)
                    }
                    if (response.code() == 200) {

                        response.body()?.let {
                            completion(true, it.asJsonObject)
                        }
                    }
                }
            })
        }

    }

    /**
     * Creates a user app from the caller's map. A null body completes with false, and a status-200
     * body completes with true and the returned UserApps.
     */
    fun createApp(params: MutableMap<String, String>, utility: Boolean = false, completion: (Boolean, UserApps?) -> Unit) {
        params.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        apiInterface?.createUserApp(params)?.let { call ->

            call.enqueue(object : Callback<UserApps> {


                override fun onFailure(call: Call<UserApps>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<UserApps>, response: Response<UserApps>) {
                    if (response.body() == null) {
                        return completion(false, null)
                    }
                    if (response.code() == 200) {

                        response.body()?.let {
                            completion(true, it)
                        }

                    }

                }
            })
        }
    }

    /**
     * Success comes from the body's getResult(). On a response, the JSON passed to completion is a
     * new empty JSONObject, not data taken from the response.
     */
    fun publishApplication(bodyParams: MutableMap<String, String>, completion: (Boolean, JSONObject?) -> Unit) {
        bodyParams.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        apiInterface?.publishUserApp(bodyParams)?.let { call ->

            call.enqueue(object : Callback<AppsResponse> {

                override fun onFailure(call: Call<AppsResponse>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<AppsResponse>, response: Response<AppsResponse>) {
                    if (response.body() == null) {
                        return completion(false, null)
                    }
                    val body = response.body()

                    completion(body!!.getResult(), JSONObject())
                }
            })
        }
    }

    /**
     * Any non-null body counts as success and is passed through. A null body, which includes every
     * non-2xx response, completes with false and null.
     */
    fun setAppInfo(bodyParams: MutableMap<String, String>, utility: Boolean = false, completion: (Boolean, UserApps?) -> Unit) {
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)
        bodyParams.put("AppGuid", appGuid)
        apiInterface?.setAppInfo(bodyParams)?.let { call ->

            call.enqueue(object : Callback<UserApps> {
                override fun onFailure(call: Call<UserApps>, e: Throwable) {
                    if (e is NoConnectivityException) {
                        showAlertWithAPICode(0)
                    }
                    call.cancel()
                    completion(false, null)
                }

                override fun onResponse(call: Call<UserApps>, response: Response<UserApps>) {
                    if (response.body() == null) {
                        return completion(false, null)
                    }

                    response.body()?.let {
                        completion(true, it)
                    }

                }
            })
        }
    }

    /**
     * The manifest goes as its JSON text next to the parameter map. A status-200 body completes
     * with true and the returned UserApps.
     */
    fun setAppManifest(manifest: Manifest, params: MutableMap<String, String>, completion: (Boolean, UserApps?) -> Unit) {
        params.put("AppGuid", appGuid)
        apiInterface = APIClient.INSTANCE.client.create(APIInterface::class.java)


        apiInterface?.appManifestSet(params, manifest.getJson().toString())?.enqueue(object : Callback<UserApps> {
            override fun onFailure(call: Call<UserApps>, e: Throwable) {
                if (e is NoConnectivityException) {
                    showAlertWithAPICode(0)
                }
                call.cancel()
                completion(false, null)
            }

            override fun onResponse(call: Call<UserApps>, response: Response<UserApps>) {
                if (response.body() == null) {
                    return completion(false, null)
                }

                if (response.code() == 200) {

                    response.body()?.let {
                        completion(true, it)
                    }

                }
            }
        })
    }

    /**
     * Public entry to the same guarded alert path. The listener runs when the alert is dismissed,
     * and is dropped if another alert is already showing.
     */
    fun showErrorMessage(code: Int, listener: () -> Unit = {}) {
        showAlertWithAPICode(code, listener)
    }

    /**
     * ErrorCode must parse as an integer. That number is used directly as the resource code,
     * without invalidResponse's mapping.
     */
    fun showErrorMessage(json: JSONObject, listener: () -> Unit = {}) {
        showAlertWithAPICode(Integer.parseInt(json.get("ErrorCode").toString()), listener)
    }

    fun isAlertPresented(): Boolean {
        return isAlertPresented
    }

    /**
     * onDismiss uses this to clear the flag. Setting true from outside suppresses every alert
     * until it is cleared again.
     */
    fun setAlertPresented(isAlertPresented: Boolean) {
        this.isAlertPresented = isAlertPresented
    }

    /**
     * fileurl.path is used directly as a filesystem path, so the Uri must point at a local file.
     * The listener is stored before the upload so progress can reach it.
     */
    fun UserImageUpload(fileurl: Uri, fileName: String, filetype: String, bodyParams: Map<String, String>, progressListener: (Double) -> Unit, completion: (Boolean, Map<String, String>?) -> Unit) {
        this.progressListener = progressListener
        uploadFile("UserImageUpload", File(fileurl.path), fileName, filetype, bodyParams, completion)
    }

    /**
     * Same as UserImageUpload, but sends the request to the ImageUpload function.
     */
    fun ImageUpload(fileurl: Uri, fileName: String, filetype: String, bodyParams: Map<String, String>, progressListener: (Double) -> Unit, completion: (Boolean, Map<String, String>?) -> Unit) {
        this.progressListener = progressListener
        uploadFile("ImageUpload", File(fileurl.path), fileName, filetype, bodyParams, completion)
    }

    /**
     * Computes percentages with Long integer division. For example, mUploaded 512 and mTotal 2048
     * give 100*512/2048 = 25. A zero mTotal throws ArithmeticException.
     */
    inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) : Runnable {
        override fun run() {
            val currentPercent = (100 * mUploaded / mTotal).toInt()
            // The overall percentage adds mUploaded to the shared totals and is used only in the
            // log line. The listener receives currentPercent.
            val totalPercent = (100 * (totalFileUploaded + mUploaded) / totalFileLength).toInt()
            progressListener!!.invoke(currentPercent.toDouble())
            Log.d("BackendController", "Current% = " + currentPercent + " totalPercent = " + totalPercent)
        }
    }


}
