/*
 * Gson-mapped reply to a user request, carrying identity, device token, status and screen details,
 * plus ErrorCode and ErrorMessage for failures.
 */
package app.igen.spectrum.data.responseModels

import com.google.gson.annotations.SerializedName

data class UserResponse(
    var result: String,
    @SerializedName("UserGuid") var userGuid: String,
    @SerializedName("UserEmail") var userEmail: String,
    @SerializedName("DeviceToken") var deviceToken: String,
    @SerializedName("UserId") var userId: String,
    @SerializedName("UserStatusId") var userStatusId: String,
    @SerializedName("ScreenCount") var screenCount: String,
    @SerializedName("HasScreens") var hasScreens: String,
    @SerializedName("Screens") var screens: List<String>,

    @SerializedName("ErrorCode") var errorCode: String,
    @SerializedName("ErrorMessage") var errorMessage: String?,

    @SerializedName("SocialData") var socialData: String?


)
