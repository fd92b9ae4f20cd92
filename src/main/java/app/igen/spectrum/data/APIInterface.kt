/*
 * Declares the Retrofit service for the app's backend: user apps and manifests, login and
 * registration, payment products and subscriptions, publishing, file transfer, image resizing and
 * SVG icon lookups. Each method returns an unexecuted Call that the caller must execute or
 * enqueue, and Retrofit builds the implementation from these annotations. Most endpoints are POSTs
 * to relative paths under function/ that carry all their parameters in the query string through a
 * QueryMap, so the map's keys become the query parameter names exactly as given.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.responseModels.AppsResponse
import app.igen.spectrum.data.responseModels.IconCategories
import app.igen.spectrum.data.responseModels.SVGIcon
import app.igen.spectrum.data.responseModels.UserResponse

import com.google.gson.JsonElement

import app.igen.spectrum.modals.Product

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface APIInterface {

    //User Configuration
    @POST("function/CreateApp?")
    fun createUserApp(@QueryMap query: Map<String, String>): Call<UserApps>

    @POST("function/SetAppInfo?")
    fun setAppInfo(@QueryMap query: Map<String, String>): Call<UserApps>

    /**
     * The manifest travels in the request body as the form field AppManifest, while the other keys
     * still go into the URL query.
     */
    @FormUrlEncoded
    @POST("function/SetAppManifest?")
    fun appManifestSet(@QueryMap query: Map<String, String>, @Field("AppManifest") appManifest: String): Call<UserApps>

    @POST("function/ChangeUserData?")
    fun changeUserData(@QueryMap query: Map<String, String>): Call<UserResponse>

    @POST("function/GetAppsForUser?")
    fun getAppsForUser(@QueryMap query: Map<String, String>): Call<AppsResponse>

    @POST("function/DeleteUserApp")
    fun deleteUserApp(@QueryMap query: Map<String, String>): Call<UserResponse>

    /**
     * Posts a multipart request to an absolute uploadUrl that replaces the base URL; each
     * RequestBody becomes a named part, and Retrofit drops a part whose value is null, so the
     * default leaves UserGuid out.
     */
    @Multipart
    @POST
    fun uploadFile(
            @Url uploadUrl: String,
            @Part("AppGuid") appGuid: RequestBody,
            @Part("UserGuid") userGuid: RequestBody? = null,
            @Part("DeviceToken") deviceToken: RequestBody,
            @Part("UserAppGuid") appUserGuid: RequestBody,
            @Part("FileName") fileName: RequestBody,
            @Part("FileType") fileType: RequestBody,
            @Part file: MultipartBody.Part
    ): Call<JsonElement>


    //User Info
    @POST("function/UserDeviceLogin?")
    fun userDeviceLogin(@QueryMap query: Map<String, String>): Call<UserResponse>

    @POST("function/UserRegistration?")
    fun userRegistration(@QueryMap query: Map<String, String>): Call<UserResponse>

    /**
     * Calls the TokenDeviceLogin function.
     */
    @POST("function/TokenDeviceLogin?")
    fun socialUserRegister(@QueryMap query: Map<String, String>): Call<UserResponse>

    /**
     * Calls the UserEmailCheck function.
     */
    @POST("function/UserEmailCheck?")
    fun getDataUser(@QueryMap query: Map<String, String>): Call<UserResponse>

    @POST("function/PasswordReset?")
    fun passwordReset(@QueryMap query: Map<String, String>): Call<UserResponse>

    //Payment
    @POST("function/GetListOfPaymentProducts?")
    fun getPaymentProducts(@QueryMap query: Map<String, String>): Call<List<Product>>

    @POST("function/GoogleAppSubscription?")
    fun confirmSubscription(@QueryMap query: Map<String, String>): Call<AppsResponse>

    //Publish
    @POST("function/PublishApplication?")
    fun publishUserApp(@QueryMap query: Map<String, String>): Call<AppsResponse>

    /**
     * GET on a full URL that returns the raw, unconverted body, so the caller reads the bytes
     * itself.
     */
    @GET
    fun downloadFile(@Url filePath: String): Call<ResponseBody>

    //Other
    @POST
    fun getRoute(@Url routePath: String): Call<JsonElement>

    /**
     * Every value, width and height included, is sent as a separate string query parameter.
     */
    @POST("function/ResizeImage?")
    fun resizeImage(
            @Query("AppGuid") appGuid: String,
            @Query("UserGuid") userGuid: String,
            @Query("UserAppGuid") userAppGuid: String,
            @Query("DeviceToken") devicetoken: String,
            @Query("ImageUrl") imageUrl: String,
            @Query("Width") width: String,
            @Query("Height") height: String,
            @Query("FileName") fileName: String,
            @Query("FileType") fileType: String
    ): Call<JsonElement>

    //Resources
    @POST("function/GetSVGIcons")
    fun getSVGIcons(
            @Query("AppGuid") appGuid: String,
            @Query("CategoryId") categoryId: Int)
            : Call<List<SVGIcon>>

    @POST("function/GetSVGCategories")
    fun getSVGIconCategories(@Query("AppGuid") appGuid: String): Call<List<IconCategories>>
}
