/*
 * Keeps the signed-in user's account and profile as one shared object, stores it in
 * "userdata.json" through the DataTable base class's load/save and its json object, and syncs it
 * with the backend through getAPI(). start() restores the fields from the local file. Login,
 * social login and registration fill the same fields from a UserResponse through
 * mapResponseToUser, which saves right away. changeUserData builds its request from credentials,
 * so it needs both userGuid and deviceToken. Badges are held in their own map and also inside
 * socialData, and the code copies them from one to the other on load, update and save.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import app.igen.spectrum.data.responseModels.SocialData
import app.igen.spectrum.data.responseModels.UserResponse

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

@Keep
class UserData : DataTable() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance that the rest of the app shares.
         */
        val sharedData: UserData by lazy {
             UserData()
        }

        /**
         * Only userAppGuid is compared, so two UserApps with the same guid are equal even if their
         * other fields differ, and two null guids also count as equal.
         */
        fun isEqual(app1: UserApps, app2: UserApps): Boolean {
            return app1.userAppGuid == app2.userAppGuid
        }
    }

    //all data of the user
    @SerializedName("userGuid") var userGuid: String? = null
    @SerializedName("coverImage") var coverImage: ImageData? = null
    @SerializedName("profileImage") var profileImage: ImageData? = null
    @SerializedName("langId") var langId: String? = null
    @SerializedName("deviceToken") var deviceToken: String? = null
    @SerializedName("userId") var userId: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("screenCount") var screenCount: String? = null
    @SerializedName("hasScreens") var hasScreens: String? = null
    @SerializedName("userStatusId") var userStatusId: String? = null
    @SerializedName("screens") var screens: List<*>? = null
    /**
     * badgeInit runs during construction and fills eight lowercase keys, e.g. Badges.IDEA gives
     * "idea". Every key points to the same BadgeData instance, so a change made through one entry
     * shows in all of them.
     */
    @SerializedName("Badges") var badges: MutableMap<String ,Any>? = badgeInit()
    @SerializedName("socialData") var socialData: SocialData? = null
    /**
     * Each read builds a new map. It is empty if either userGuid or deviceToken is null, and
     * changeUserData adds its own entries to the returned copy.
     */
    val credentials: MutableMap<String, String>
        get() {
            val guid = userGuid ?: return mutableMapOf()
            val deviceToken = deviceToken ?: return mutableMapOf()

            return mutableMapOf(
                "UserGuid" to guid,
                "DeviceToken" to deviceToken
            )
        }

    /**
     * Both assigns badges and returns it, so the caller's assignment stores the same map again.
     */
    private fun badgeInit(): MutableMap<String, Any> {
        badges = mutableMapOf()
        val data = BadgeData().setData()
        badges?.let {  mutableMap ->
            mutableMap[Badges.IDEA.name.lowercase()] = data
            mutableMap[Badges.LAUNCH.name.lowercase()] = data
            mutableMap[Badges.EXCELLENCE.name.lowercase()] = data
            mutableMap[Badges.SHARING.name.lowercase()] = data
            mutableMap[Badges.PROGRESS.name.lowercase()] = data
            mutableMap[Badges.IMPROVEMENT.name.lowercase()] = data
            mutableMap[Badges.ENGAGEMENT.name.lowercase()] = data
            mutableMap[Badges.SUBSCRIBED.name.lowercase()] = data
        }
        return badges!!
    }

    /**
     * Falls back to the literal "abc" whenever langId has not been set.
     */
    val languageId
        get() = langId ?: "abc"

    //status of user data : device login , user login etc.
    val status: UserDataStatus
        get() {
            // Without a userGuid the user counts as not authorized even if a deviceToken is
            // present.
            if (userGuid != null && deviceToken != null) return UserDataStatus.UserAuthorized
            if (userGuid != null) return UserDataStatus.DeviceTokenMissing
            else return UserDataStatus.UserNotAuthorized
        }

    //get user email
    val userEmail: String
        get() {
            if (email == null) return ""
            return email as String
        }

    //get full name of the use
    val userFullName: String
        get() {
            // Returns the placeholder text "Enter" when no name is known, while city, birth data
            // and phone fall back to an empty string.
            if (socialData == null) return "Enter"
            if (socialData!!.fullName == null) return "Enter"
            return socialData!!.fullName as String
        }

    //get user city
    val userCity: String
        get() {
            if (socialData == null) return ""
            if (socialData!!.city == null) return ""
            return socialData!!.city as String
        }

    //get user country
    val userCountry: String
        get() {
            if (socialData == null) return "Select"
            if (socialData!!.country == null) return "Select"
            return socialData!!.country as String
        }

    //get the gender of the user
    val userGender: String
        get() {
            if (socialData == null) return "Select"
            if (socialData!!.gender == null) return "Select"

            return socialData!!.gender as String
        }

    //get the user DOP
    val userDOP: String
        get() {
            if (socialData == null) return ""
            if (socialData!!.BOP == null) return ""
            return socialData!!.BOP as String
        }

    //get the user PhoneNumber
    val userPhoneNumber: String
        get() {
            if (socialData == null) return ""
            if (socialData!!.phoneNumber == null) return ""
            return socialData!!.phoneNumber as String
        }


    private fun getServerCoverImage(userId: String): ImageData {

        // Current milliseconds times 1,000,000, so 1,000 ms gives 1,000,000,000. The query value
        // changes every millisecond, and each call builds a different URL for the same file.
        var UniqueVersion = Calendar.getInstance().timeInMillis * 1000 * 10 * 100
        return ImageData(
            source = ImageThumbnail(
                APIClient.getBaseUrl() + "files/users/${userId}/cover.png?v=${UniqueVersion}",
                "cover.png"
            )
        )
    }


    private fun getServerProfileImage(userId: String): ImageData {
        var UniqueVersion = Calendar.getInstance().timeInMillis * 1000 * 10 * 100
        return ImageData(
            source = ImageThumbnail(
                APIClient.getBaseUrl() + "files/users/${userId}/user.png?v=${UniqueVersion}",
                "user.png"
            )
        )
    }


    //get user city id
    val userCityId: Int?
        get() = socialData?.cityID

    //get user country id
    val userCountryId: Int?
        get() = socialData?.countryId

    //get user gender id
    val userGenderId: Int?
        get() = socialData?.genderId

    //initiate the user data
    fun start() {
        // Loads the file into the base json, turns it back into text and parses it as a
        // UserResponse, so the stored keys must match UserResponse's field names.
        load("userdata.json")
        val jsonString = json.toString()
        val response = Gson().fromJson(jsonString, UserResponse::class.java)
        userGuid = response.userGuid
        deviceToken = response.deviceToken
        email = response.userEmail
        screens = response.screens
        screenCount = response.screenCount
        userId = response.userId
        hasScreens = response.hasScreens
        userStatusId = response.userStatusId
        // Image data is rebuilt from userId with server URLs rather than read from the file.
        userId?.let {
            coverImage = getServerCoverImage(it)
            profileImage = getServerProfileImage(it)
        }

        response.socialData?.let {
            // The saved SocialData is stored as JSON text, so it is parsed a second time here.
            // Badges are replaced only when socialData is present, otherwise the defaults from
            // construction stay.
            socialData = Gson().fromJson(it, SocialData::class.java)
            badges = socialData?.badges ?: badgeInit()
        }

    }

    //it sets the badges using api
    fun setBadges(badge: String, value: Any = true) {
        // Does nothing if badges is null. Otherwise each call sends a full changeUserData request
        // to the server.
        badges?.let {
            it[badge] = value
            this.changeUserData()
        }
    }

    //set and add the user cover image
    fun addCoverImage(
        context: Context,
        image: ImageData,
        imageUri: Uri,
        completion: (Boolean) -> Unit
    ) {
        // The new image is set before uploading, so it is visible at once. A failed upload clears
        // it to null, and other upload states are ignored, so completion runs only on success or
        // failure.
        coverImage = image
        coverImage?.setTemp(true)
        coverImage?.uploadAndCreateThumbnails(context, "cover.png", imageUri, false) {
                when (it) {
                    ImageUploadingState.success -> completion(true)
                    ImageUploadingState.failed -> {
                        coverImage = null
                        completion(false)
                    }
                    else -> {}
                }
            }
    }

    //set and add the user profile image
    fun addProfileImage(
        context: Context,
        image: ImageData,
        imageUri: Uri,
        completion: (Boolean) -> Unit
    ) {
        // Same flow as addCoverImage, with "user.png" as the file name and profileImage as the
        // field.
        profileImage = image
        profileImage?.setTemp(true)

        profileImage?.uploadAndCreateThumbnails(
            context,
            "user.png",
            imageUri,
            false
        ) {
                when (it) {
                    ImageUploadingState.success -> completion(true)
                    ImageUploadingState.failed -> {
                        profileImage = null
                        completion(false)
                    }
                    else -> {}
                }
            }
    }

    fun removeCoverImage() {
    }

    fun removeProfileImage() {
    }

    //change the user data
    fun changeUserData() {
        // Read once into a local because the getter returns a fresh map each time.
        val credentials = credentials
        socialData?.let {
            // Badges are copied into socialData before it is serialized, so the server gets the
            // current badges inside SocialData.
            it.badges = badges ?: badgeInit()
            val socialData = Gson().toJson(it)
            credentials["SocialData"] = socialData
        }

        credentials["UserEmail"] = userEmail
        // LangId is always sent as "en", whatever langId holds.
        credentials["LangId"] = "en"

        // The cast succeeds because mutableMapOf returns a LinkedHashMap, which is a subclass of
        // HashMap.
        getAPI().changeUserData(credentials as HashMap<String, String>) { isPass, response ->
            if (isPass) {
                // On success the reply overwrites these fields, including with null values, while
                // userGuid and deviceToken are kept. Gson returns null for null input, so a
                // missing socialData leaves badges as they were.
                email = response?.userEmail
                screens = response?.screens
                screenCount = response?.screenCount
                userId = response?.userId
                hasScreens = response?.hasScreens
                userStatusId = response?.userStatusId
                socialData = Gson().fromJson(response?.socialData, SocialData::class.java)
                socialData?.let { badges = it.badges }
                this.save()
            }
        }
    }

    //save data locally
    fun save() {
        // Only non-null fields are written. A field that is null leaves any earlier key in json
        // untouched, which is why logout replaces json before saving.
        userGuid?.let {
            json.put("UserGuid", it)
        }

        deviceToken?.let {
            json.put("DeviceToken", it)
        }

        langId?.let {
            json.put("langId", it)
        }

        email?.let {
            json.put("UserEmail", it)
        }

        screens?.let {
            // The list is wrapped in a JSONArray so it is stored as a JSON array, not as text.
            val array = JSONArray(it)
            json.put("Screens", array)
        }

        screenCount?.let {
            json.put("ScreenCount", it)
        }

        userId?.let {
            json.put("UserId", it)
        }

        hasScreens?.let {
            json.put("HasScreens", it)
        }

        userStatusId?.let {
            json.put("UserStatusId", it)
        }

        socialData?.let {
            val model = Gson().toJson(it)
            json.put("SocialData", model)
        }

        badges?.let {
            // Badges are turned into text and parsed back into a JSONObject, so they are stored as
            // a nested object, while SocialData above is stored as a string.
            val modelss = JSONObject(Gson().toJson(it))
            json.put("Badges", modelss)
        }

        super.save("userdata.json")
    }

    // do login using the email and pass
    fun userDeviceLogin(
        email: String,
        pass: String,
        context: Context,
        completion: (Boolean, UserResponse?) -> Unit
    ) {
        val data = HashMap<String, String>()
        data["UserName"] = email
        data["UserPassword"] = pass
        data["langid"] = "en"

        // User fields change only when the call succeeds and returns a response, but completion
        // always gets the raw result. Key spellings such as "langid" here and "LangId" elsewhere
        // differ between requests.
        getAPI().userDeviceLogin(data, context) { isSuccess, response ->
            if (response != null) {
                if (isSuccess) mapResponseToUser(response)
            }
            completion(isSuccess, response)
        }
    }

    // do login using social network info
    fun userSocialLogin(
        userEmail: String = "",
        socialType: Int,
        token: String,
        context: Context,
        completion: (Boolean, UserResponse?) -> Unit
    ) {
        val data = HashMap<String, String>()
        data["SocialNetwork"] = socialType.toString()
        data["Token"] = token
        data["LangId"] = "en"
        data["UserEmail"] = userEmail

        // Social login goes through the socialUserRegistration endpoint and is then handled like
        // device login.
        getAPI().socialUserRegistration(data, context) { isSuccess, response ->
            if (response != null) {
                if (isSuccess) mapResponseToUser(response)
            }
            completion(isSuccess, response)
        }
    }

    // do registration using email and password
    fun userDeviceRegistration(
        email: String,
        pass: String,
        context: Context,
        completion: (Boolean, UserResponse?) -> Unit
    ) {
        val data = HashMap<String, String>()
        data["UserEmail"] = email
        data["UserPassword"] = pass
        data["langid"] = "en"
        getAPI().userRegistration(data, context) { isPass, response ->
            if (response != null) {
                if (isPass) mapResponseToUser(response)
            }
            completion(isPass, response)
        }
    }

    // send the request to rest the password
    fun resetPasswordRequest(email: String, completion: (Boolean, UserResponse?) -> Unit) {
        val dict = HashMap<String, String>()
        dict["UserEmail"] = email

        // Passes the result straight through and changes no local state.
        getAPI().passwordReset(dict) { isPass, response ->
            completion(isPass, response)
        }
    }

    // check if the user email already exists or not
    fun userEmailCheck(email: String, completion: (Boolean, UserResponse?) -> Unit) {
        val dict = HashMap<String, String>()
        dict["Email"] = email
        // The request uses the key "Email", not "UserEmail", and the result goes straight to
        // completion without changing local state.
        getAPI().userEmailCheck(dict) { isPass, response ->
            completion(isPass, response)
        }
    }

    //logout the user
    fun logout() {
        userGuid = null
        deviceToken = null
        email = null
        screens = null
        screenCount = null
        userId = null
        hasScreens = null
        userStatusId = null
        langId = null
        socialData = null
        // badges, coverImage and profileImage are not cleared, so after this save the file holds
        // only the "Badges" key.
        json = JSONObject()
        save()
    }

    //map the response to user
    private fun mapResponseToUser(response: UserResponse) {
        // Overwrites every field, then saves, so a successful login or registration is stored
        // locally at once.
        userGuid = response.userGuid
        deviceToken = response.deviceToken
        email = response.userEmail
        screens = response.screens
        screenCount = response.screenCount
        userId = response.userId
        hasScreens = response.hasScreens
        userStatusId = response.userStatusId
        socialData = Gson().fromJson(response.socialData, SocialData::class.java)
        badges = socialData?.badges ?: badgeInit()
        save()
    }
}
